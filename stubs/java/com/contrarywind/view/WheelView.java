/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, jcenter only, not
 * served). A flat wheel: the adapter's items stacked in rows, the selected one in the middle row
 * between two divider lines in the centre colour, the others in the outer colour. Dragging moves
 * the rows; on release the wheel settles on the row nearest the middle (wrapping round when
 * cyclic, else stopping at the ends) and tells the listener that index, as the real one does when
 * its scrolling stops. setCurrentItem selects without telling the listener. Only the members the
 * app calls.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * No onMeasure in this stub: the real wheel sets its height from its visible item count, while
 * here wrap_content takes whatever height the parent allows.
 */
public class WheelView extends View {
    private static final float DEFAULT_TEXT_SIZE_DP = 20f;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private boolean isOptions = false;
    private float lineSpacingMultiplier = 1.6f;
    private int selectedItem = 0;
    // How far the rows are dragged from the selected row's place, in pixels (down is positive).
    private float dragOffset = 0f;
    private float lastTouchY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        setTextSize(DEFAULT_TEXT_SIZE_DP);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selectedItem = 0;
        dragOffset = 0f;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        selectedItem = currentItem;
        dragOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Whether the wheel is one column of an options picker (the real one then skips its label). */
    public void setIsOptions(boolean options) {
        // Stored but read nowhere: this stub draws no label, so the flag changes nothing.
        isOptions = options;
    }

    /** The text size in dp. */
    public void setTextSize(float size) {
        if (size > 0f) {
            float px = getResources().getDisplayMetrics().density * size;
            paintOuterText.setTextSize(px);
            paintCenterText.setTextSize(px);
            invalidate();
        }
    }

    /** A row is this many times the text's height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any nonzero value is kept as given, while the real wheel clamps the multiplier to
        // between 1.0 and 4.0.
        if (lineSpacingMultiplier != 0f) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        paintOuterText.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintCenterText);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintCenterText);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        int rowsEachSide = (int) (getHeight() / itemHeight / 2) + 2;
        for (int row = -rowsEachSide; row <= rowsEachSide; row++) {
            int index = selectedItem + row;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + row * itemHeight + dragOffset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                if (!cyclic && count > 0) {
                    // Rows can't be dragged past the first or last item.
                    float itemHeight = itemHeight();
                    dragOffset = Math.min(dragOffset, selectedItem * itemHeight);
                    dragOffset = Math.max(dragOffset, -(count - 1 - selectedItem) * itemHeight);
                }
                invalidate();
                return true;
            // The row settles from the drag distance alone: unlike the real wheel, a fling carries
            // no momentum, and a tap doesn't scroll to the tapped row but reports the current
            // index again.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (count > 0) {
                    int moved = Math.round(dragOffset / itemHeight());
                    int index = selectedItem - moved;
                    selectedItem = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
                    dragOffset = 0f;
                    invalidate();
                    if (onItemSelectedListener != null) {
                        final int selected = selectedItem;
                        post(() -> onItemSelectedListener.onItemSelected(selected));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
