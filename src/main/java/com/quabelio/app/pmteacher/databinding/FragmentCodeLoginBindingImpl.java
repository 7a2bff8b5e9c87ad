/*
 * Implements the code-login binding. mapBindings fills an 11-slot array from the layout, and the
 * constructor passes chosen slots to the parent as typed views. A dirty flag tracks whether a
 * rebind is pending: invalidateAll sets it and asks the base class for a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. All three use the instance lock so they agree across
 * threads.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class FragmentCodeLoginBindingImpl extends FragmentCodeLoginBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for views that have ids; slot 0 belongs to the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();


  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.tv2, 3);
    sViewsWithIds.put(R.id.fl, 4);
    sViewsWithIds.put(R.id.edit, 5);
    sViewsWithIds.put(R.id.delete, 6);
    sViewsWithIds.put(R.id.check, 7);
    sViewsWithIds.put(R.id.agreement, 8);
    sViewsWithIds.put(R.id.get_code, 9);
    sViewsWithIds.put(R.id.login_by_pwd, 10);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentCodeLoginBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 11 is the root plus the ten ids above; R.id.edit maps to 5, so the edit text arrives as
    // bindings[5].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FragmentCodeLoginBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Order follows the parent constructor: bindings[8] from R.id.agreement comes first,
    // bindings[2] from R.id.tv1 becomes tvSubtitle, and bindings[3] from R.id.tv2 becomes tvHint.
    super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[1], (CheckBox) bindings[7], (ImageView) bindings[6], (EditText) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3]);
    // The root slot must hold a ConstraintLayout; another root type would throw here.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so a rebind is requested right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are tracked, so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
