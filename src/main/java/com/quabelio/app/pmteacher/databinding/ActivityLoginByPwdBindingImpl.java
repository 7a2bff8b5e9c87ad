/*
 * Concrete binding for ActivityLoginByPwdBinding. Thirteen view ids are mapped to slots 1 to 13,
 * mapBindings fills a 14-slot array from the tree, and each slot is cast to its widget type and
 * passed to the superclass constructor. No data is bound, so the dirty flag only records a rebind
 * requested by invalidateAll, and executeBindings clears it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityLoginByPwdBindingImpl extends ActivityLoginByPwdBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root layout, so these thirteen ids use slots 1 to 13 and the array size passed
    // to mapBindings is 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.tv2, 3);
    sViewsWithIds.put(R.id.fl, 4);
    sViewsWithIds.put(R.id.phone, 5);
    sViewsWithIds.put(R.id.fl2, 6);
    sViewsWithIds.put(R.id.password, 7);
    sViewsWithIds.put(R.id.delete, 8);
    sViewsWithIds.put(R.id.check, 9);
    sViewsWithIds.put(R.id.agreement, 10);
    sViewsWithIds.put(R.id.login, 11);
    sViewsWithIds.put(R.id.login_by_code, 12);
    sViewsWithIds.put(R.id.forget_pwd, 13);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1 reads as pending from initialisation until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  public ActivityLoginByPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ActivityLoginByPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass's parameter order rather than slot order. For example,
    // bindings[10] (R.id.agreement) goes first as the agreement TextView, and bindings[9]
    // (R.id.check) must be a CheckBox. A mismatched view type throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root is tagged with this binding and the first rebind is requested only once every field
    // is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        // With nothing bound, executing only clears the flag, so hasPendingBindings reports false
        // until invalidateAll runs again.
        dirtyFlags = 0;
    }
  }
}
