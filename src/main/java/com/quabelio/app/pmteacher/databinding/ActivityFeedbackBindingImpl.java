/*
 * Binds the views of one ConstraintLayout-rooted layout. A static table maps 18 view ids to slots
 * in an array, and the short constructor has mapBindings fill that array from the inflated tree.
 * The array constructor then passes each slot, cast to its widget type, up to the superclass. No
 * variables or observable fields are bound, so the dirty flag only records a requested rebind:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root
    // layout, so the ids use slots 1 to 18 and the array built by mapBindings needs 19 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.service, 3);
    sViewsWithIds.put(R.id.tv2, 4);
    sViewsWithIds.put(R.id.edit, 5);
    sViewsWithIds.put(R.id.tv3, 6);
    sViewsWithIds.put(R.id.pic_num, 7);
    sViewsWithIds.put(R.id.pic_recycler, 8);
    sViewsWithIds.put(R.id.tv4, 9);
    sViewsWithIds.put(R.id.fl, 10);
    sViewsWithIds.put(R.id.phone, 11);
    sViewsWithIds.put(R.id.phone_clear, 12);
    sViewsWithIds.put(R.id.commit, 13);
    sViewsWithIds.put(R.id.parent, 14);
    sViewsWithIds.put(R.id.bg, 15);
    sViewsWithIds.put(R.id.title, 16);
    sViewsWithIds.put(R.id.no, 17);
    sViewsWithIds.put(R.id.yes, 18);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

  /**
   * -1 has every bit set, so the binding counts as pending from the moment the field is
   * initialised. The constructor's invalidateAll then narrows it to the single bit 0x1.
   */
  public long dirtyFlags = -1L;

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills a 19-slot array from root using sViewsWithIds, then delegates to the array
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's parameter order, not slot order. For example, bindings[15]
    // (R.id.bg) is passed second as a TextView, and bindings[13] (R.id.commit) third. A view of
    // another type under one of these ids makes its cast throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.EditText) bindings[5]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.EditText) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        );
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared and the root is then tagged with this binding. invalidateAll comes
    // last, so the first rebind sees every field already assigned.
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The write is locked on this, the same lock hasPendingBindings and executeBindings use to
        // read or clear the flag.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so a rebind only clears the flag. hasPendingBindings then
        // returns false until invalidateAll runs again.
        dirtyFlags = 0;
    }
  }
}
