/*
 * Implements the about-us binding. It maps the layout's views that have ids into an array, feeds
 * them to the parent constructor, and keeps a dirty flag that records whether a rebind is pending.
 * No variables or observable fields are bound, so setVariable and onFieldChange change nothing and
 * executeBindings only clears the flag. Construction calls invalidateAll, so a new instance
 * reports pending bindings until executeBindings runs.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids use 1 to 15.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();


  static {
    sViewsWithIds.put(R.id.top_bg, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.logo, 4);
    sViewsWithIds.put(R.id.version, 5);
    sViewsWithIds.put(R.id.fl1, 6);
    sViewsWithIds.put(R.id.fl2, 7);
    sViewsWithIds.put(R.id.fl3, 8);
    sViewsWithIds.put(R.id.fl4, 9);
    sViewsWithIds.put(R.id.fl5, 10);
    sViewsWithIds.put(R.id.parent, 11);
    sViewsWithIds.put(R.id.bg, 12);
    sViewsWithIds.put(R.id.title, 13);
    sViewsWithIds.put(R.id.no, 14);
    sViewsWithIds.put(R.id.yes, 15);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentAboutUsBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 16 slots are the root plus the 15 mapped ids; for example, R.id.back maps to 2, so the back
    // view lands in bindings[2].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public FragmentAboutUsBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order: bindings[12] from R.id.bg
    // becomes background, and bindings[3] from R.id.tv1 becomes tvContent.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[12], (FrameLayout) bindings[6], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (FrameLayout) bindings[10], (ImageView) bindings[4], (TextView) bindings[14], (ConstraintLayout) bindings[11], (TextView) bindings[13], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[15]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping has used it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single dirty bit; any non-zero value, including the initial -1, counts as
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Reports every variable as set without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; there are no expressions to apply.
      mDirtyFlags = 0;
    }
  }
}
