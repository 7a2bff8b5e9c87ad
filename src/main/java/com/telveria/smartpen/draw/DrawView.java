/*
 * Renders pen points into an off-screen bitmap and shows that bitmap in a custom view. initDraw
 * must run first to create the bitmap, paint and canvas. drawPoint then converts each stored
 * point, maps its page coordinates onto the bitmap and draws a line from the previous point;
 * whenever the page type or id changes, it first clears the bitmap and paints the page background.
 * onDraw blits the bitmap, or a cropped window around the set range, and for a short time after
 * the last online point it overlays a pen icon and the user name at that point.
 */
package com.telveria.smartpen.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.dalrilor.bpen.model.Paper;
import com.dalrilor.bpen.model.PointData;
import com.blankj.utilcode.util.ScreenUtils;
import com.telveria.smartpen.R;
import com.telveria.smartpen.db.PointDataEntity;
import com.telveria.smartpen.util.Util;

import java.util.Date;

///画点的canvas
public class DrawView extends View {
    public Bitmap bitmap;//绘制用的位图
    /**
     * This canvas is bound to bitmap, so every draw in drawBmpPoint and clearData lands in the
     * bitmap, not on screen.
     */
    private Canvas canvas;
    Paint mDrawpaint;//画笔
    float StrokeWidth = 1.5f; //画笔参数f(x)=a*b_x+PENWIDTH_MIN，a 一般取值1.5
    float PENWIDTH_MIN = 0.5f;//线条粗细参数
    /**
     * A value of -1 in pagetype and pageid means no page is set up yet, so the first point always
     * triggers the page reset.
     */
    int pagetype = -1;
    long pageid = -1;
    public float page_width_forscreen, page_height_forscreen;//画布大小
    /**
     * Holds the previous point, which is the start of the next segment; it is null until the first
     * point and again after clearData.
     */
    PointData lastpoint;
    /**
     * Page size in the same units as point x and y; each coordinate is divided by it. It stays 0
     * until the first page reset.
     */
    float page_width, page_height;
    /**
     * Holds the last background passed to drawBmpPoint, so onDraw can scale the range offset from
     * background pixels to screen pixels.
     */
    private Bitmap pagebg;
    private String userName = "";
    /**
     * Holds the last point whose online value is 1; onDraw places the pen marker and the name
     * label there.
     */
    private PointDataEntity lastOnlineEntity;
    /**
     * A region in background-bitmap pixels; when it is set together with a background, onDraw
     * draws only a window around its top-left corner.
     */
    private Rect range;

    public DrawView(Context context){
        super(context);
    }

    /**
     * Sizes the bitmap to the display's full pixel size with an opaque white fill.
     */
    public void initDraw() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        initDraw(dm.widthPixels, dm.heightPixels, false);
    }

    /**
     * Must run before drawing, since drawPoint returns null until the canvas, paint and bitmap
     * exist. Each call replaces the bitmap. RGB_565 has no alpha channel, so ARGB_8888 is used
     * only when transparency is requested.
     */
    public void initDraw(int width, int height, boolean isTransparent) {
        mDrawpaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mDrawpaint.setStyle(Paint.Style.STROKE);
        mDrawpaint.setStrokeWidth(1);
        mDrawpaint.setColor(Color.BLACK);
        mDrawpaint.setAntiAlias(true);
        mDrawpaint.setStrokeJoin(Paint.Join.ROUND);
        mDrawpaint.setStrokeCap(Paint.Cap.ROUND);
        bitmap = Bitmap.createBitmap(width, height,
                isTransparent ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        canvas = new Canvas();
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas and clears no
        // flags.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);
        canvas.setBitmap(bitmap);
        // Starts the bitmap fully opaque white unless transparency is requested.
        if (!isTransparent)
            canvas.drawARGB(255, 255, 255, 255);
    }

    /**
     * Same as the full overload with ignorePageBg set to false, so page changes still clear the
     * bitmap and redraw the background.
     */
    public Point drawPoint(String userName, PointDataEntity pen, int pulsecolor, float pulsewidth, Bitmap pagebg, boolean checknewpage, int pwidth, int pheigth, boolean isTransparent) {
        return drawPoint(userName, pen, pulsecolor, pulsewidth, pagebg, checknewpage, pwidth, pheigth, isTransparent, false);
    }

    /**
     * Returns null when initDraw has not run; otherwise returns the pixel position that
     * drawBmpPoint computes.
     */
    public Point drawPoint(String userName, PointDataEntity pen, int pulsecolor, float pulsewidth, Bitmap pagebg, boolean checknewpage, int pwidth, int pheigth, boolean isTransparent, boolean ignorePageBg) {
        if (canvas == null || mDrawpaint == null || bitmap == null)
            return null;
        this.userName = userName;
        // si and ei become true when the column holds 0, and ts is passed divided by 1000 as a
        // double; for example, 1500 becomes 1.5.
        PointData ps = new PointData(pen.pt, pen.pi, pen.x, pen.y, pen.w, pen.si == 0, ((double) pen.ts / 1000), pen.ei == 0, false);
        Point point = drawBmpPoint(ps, pulsecolor, pulsewidth, pagebg, checknewpage, pwidth, pheigth, isTransparent, ignorePageBg);
        // Only online points move the pen marker; other points are drawn but leave the marker
        // where it was.
        if (pen.online == 1) {
            lastOnlineEntity = pen;
        }
        return point;
    }

    /**
     * Maps one point from page units to bitmap pixels and draws a segment to it from the previous
     * point. It returns the truncated pixel position even when the segment is out of bounds and
     * not drawn.
     */
    public Point drawBmpPoint(PointData pcontent, int pulsecolor, float pulsewidth, Bitmap pagebg, boolean checknewpage, int pwidth, int pheigth, boolean isTransparent, boolean ignorePageBg) {
        this.pagebg = pagebg;
        // A new paper type, a new page id or a forced checknewpage resets the page unless
        // ignorePageBg is set. Before any reset, page_width is 0, so the divisions below give
        // infinity or NaN and the bounds check skips the line.
        if (!ignorePageBg && (pagetype != pcontent.getPaper_type() ||
                pageid != pcontent.getPage_id() ||
                checknewpage)) {
            pagetype = pcontent.getPaper_type();
            pageid = pcontent.getPage_id();

            // An explicit positive width and height take priority; if either is zero or negative,
            // the size falls back to the paper type's own size.
            if (pwidth > 0 && pheigth > 0) {
                float[] psize = Util.getBitmapdpisize(pwidth, pheigth);
                page_width = psize[0];
                page_height = psize[1];
            } else {
                Paper p = new Paper(pagetype);
                page_width = p.getWidth();
                page_height = p.getHeight();
            }
            float[] cwidth = Util.getC_width(page_width, page_height,
                    getWidth(), getHeight());
            this.page_width_forscreen = cwidth[0];
            this.page_height_forscreen = cwidth[1];
            // The page is never drawn smaller than the view's current size; before layout,
            // getWidth and getHeight are 0, so this has no effect.
            this.page_width_forscreen = Math.max(this.page_width_forscreen, getWidth());
            this.page_height_forscreen = Math.max(this.page_height_forscreen, getHeight());
            Paint paint2 = new Paint();
            paint2.setColor(Color.WHITE);
            paint2.setStyle(Paint.Style.FILL);
            if (isTransparent) {
                // Transparent mode clears to alpha 0 instead of white.
                paint2.setAlpha(0);
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            // Wipes the whole bitmap, not just the page area: a white fill, or in transparent mode
            // the CLEAR mode erases pixels to alpha 0.
            Rect rectF2 = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawRect(rectF2, paint2);
            if (pagebg != null) {
                Rect bgfrom = new Rect(0, 0, pagebg.getWidth(), pagebg.getHeight());
                // The background is stretched to the on-screen page size, starting from the
                // top-left corner.
                Rect bgto = new Rect(0, 0, (int) page_width_forscreen,
                        (int) page_height_forscreen);
                canvas.drawBitmap(pagebg, bgfrom, bgto, mDrawpaint);
            }
        }
        float page_width_forscreen = this.page_width_forscreen;
        float page_height_forscreen = this.page_height_forscreen;
        // Expresses the position as a fraction of the page. For example, x of 50 on a page 100
        // wide gives wc of 0.5, and with page_width_forscreen of 1080 the point lands at cc 540.
        float wc = pcontent.get_x() / page_width;
        float wr = pcontent.get_y() / page_height;
        float strokewdith = StrokeWidth * pcontent.getlinewidth();
        mDrawpaint.setColor(pulsecolor);
        mDrawpaint.setStrokeWidth(strokewdith);
        // At a stroke start, or when there is no previous point, the segment begins and ends at
        // this point, so separate strokes are not joined.
        if (lastpoint == null || pcontent.isStroke_start()) {
            lastpoint = pcontent;
        }
        float lc = lastpoint.get_x() / page_width;
        float lr = lastpoint.get_y() / page_height;
        // This final width replaces the one set above: PENWIDTH_MIN plus StrokeWidth times the
        // point's line width plus pulsewidth. For example, 0.5 + 1.5 x 2 + 1 = 4.5.
        float lwidth = this.PENWIDTH_MIN + StrokeWidth * pcontent.getlinewidth() + pulsewidth;
        mDrawpaint.setStrokeWidth(lwidth);
        float cc = wc * page_width_forscreen;
        float rr = wr * page_height_forscreen;
        float lcc = lc * page_width_forscreen;
        float lrr = lr * page_height_forscreen;
        // lastpoint is updated before the bounds check, so a point outside the bitmap still
        // becomes the start of the next segment.
        lastpoint = pcontent;
        // Both ends must lie inside the bitmap; a segment with either end outside is skipped
        // entirely rather than clipped.
        if (mDrawpaint != null)
            if (cc >= 0.0 && rr >= 0.0 && lcc >= 0.0 && lrr >= 0.0
                    && cc < canvas.getWidth() && rr < canvas.getHeight()
                    && lcc < canvas.getWidth() && lrr < canvas.getHeight())
                canvas.drawLine(cc, rr, lcc, lrr, mDrawpaint);
        return new Point((int) cc, (int) rr);
    }

    /**
     * Forgets the page and the previous point, so the next drawBmpPoint redraws the background;
     * lastOnlineEntity, range and the page sizes are kept.
     */
    public void clearData(boolean isTransparent) {
        lastpoint = null;
        pagetype = -1;
        pageid = -1;
        if (canvas != null) {
            if (isTransparent) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            } else {
                canvas.drawColor(Color.WHITE);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        canvas.setMatrix(null);
        setLayerType(View.LAYER_TYPE_NONE, null);
        if (bitmap != null) {
            // Computes the size in MB from the byte count. For example, 1080 x 1920 at 2 bytes per
            // RGB_565 pixel is about 3.96 MB. A bitmap of 100 MB or more is not drawn.
            float sizeInMB = (float)bitmap.getByteCount() / 1024f / 1024f;
            if (range != null && this.pagebg != null) {
                // Scales the range corner from background pixels to page-on-screen pixels. For
                // example, page_width_forscreen of 2000 over a 1000-wide background turns
                // range.left 300 into offsetX 600.
                int offsetX = (int) ((page_width_forscreen / pagebg.getWidth()) * range.left);
                int offsetY = (int) ((page_height_forscreen / pagebg.getHeight()) * range.top);
                int xCut = 200;
                int yCut = 200;
                // The window starts 200 px before the corner, clamped at 0, and extends two screen
                // sizes further, clamped to the bitmap. With offsetX 600 and a 1080 screen, x is
                // 400 and w is at most 2560.
                int x = Math.max(0, offsetX - xCut);
                int y = Math.max(0, offsetY - yCut);
                int w = Math.min(bitmap.getWidth(), x + 2 * ScreenUtils.getScreenWidth());
                int h = Math.min(bitmap.getHeight(), y + 2 * ScreenUtils.getScreenHeight());
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, x, y, w - x, h - y);
                float sizeInMB2 = (float)newBitmap.getByteCount() / 1024f / 1024f;
                Log.d("onDraw", "SizeInMB2 = " + sizeInMB2 + "MB");
                if (sizeInMB2 < 100) {
                    canvas.drawBitmap(newBitmap, x, y, mDrawpaint);
                }
            } else {
                Log.d("onDraw", "SizeInMB = " + sizeInMB + "MB");
                if (sizeInMB < 100) {
                    canvas.drawBitmap(bitmap, 0, 0, mDrawpaint);
                }
            }
        }
        // The marker needs an online point and a page size already set up by drawBmpPoint.
        if (lastOnlineEntity != null && page_width > 0 && page_height > 0) {
            // The display window is 8000 ms when the point has no deviceId and 2000 ms otherwise,
            // measured from the point's ts against the wall clock.
            long time = lastOnlineEntity.deviceId == null ? 8000 : 2000;
            if (new Date().getTime() - lastOnlineEntity.ts < time) {
                float wc = lastOnlineEntity.x / page_width;
                float wr = lastOnlineEntity.y / page_height;
                int cc = (int)(page_width_forscreen * wc);
                int rr = (int)(page_height_forscreen * wr);
                // fc 2 picks the red icon, fc 3 the plain pen icon, and any other value the black
                // one.
                int penId = lastOnlineEntity.fc == 2 ? R.drawable.pen_red : lastOnlineEntity.fc == 3 ? R.drawable.pen : R.drawable.pen_black;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), penId);
                Rect rf = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The icon is stretched to 56 x 56 px with its top-left corner at the point.
                Rect rt = new Rect(cc, rr, cc + 56, rr + 56);
                canvas.drawBitmap(bitmap, rf, rt, new Paint());
                if (bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                // The label is a pale box from 70 px right of the point, spanning rr to rr + 60,
                // then black 40 px text inset 10 px with its baseline at rr + 45.
                if (userName != null && userName.length() > 0) {
                    Paint ptext = new Paint();
                    ptext.setTextSize(40);
                    float textLeftX = cc + 70;
                    float textBottomY = rr + 30;
                    ptext.setColor(Color.parseColor("#F6ECB4"));
                    canvas.drawRect(textLeftX, textBottomY - 30f, ptext.measureText(userName) + textLeftX + 20f, textBottomY + 30f, ptext);
                    ptext.setColor(Color.BLACK);
                    canvas.drawText(userName, textLeftX + 10f, textBottomY + 15f, ptext);
                }
            }
        }
    }

    /**
     * The range is used on the next onDraw; this setter does not request a redraw itself.
     */
    public void setRange(Rect range) {
        this.range = range;
    }
}
