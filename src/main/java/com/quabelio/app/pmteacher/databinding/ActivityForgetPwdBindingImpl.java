/*
 * Concrete binding for ActivityForgetPwdBinding. A static table gives eleven view ids their array
 * slots, mapBindings fills a 12-slot array from the view tree, and the array constructor passes
 * each slot, cast to its type, up to the superclass. With no bound variables, the dirty flag only
 * records that invalidateAll requested a rebind, and executeBindings clears it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 belongs to the root layout, so the ids take slots 1 to 11, and the size passed to
    // mapBindings is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.phone, 3);
    sViewsWithIds.put(R.id.fl, 4);
    sViewsWithIds.put(R.id.code_edit, 5);
    sViewsWithIds.put(R.id.get_code, 6);
    sViewsWithIds.put(R.id.fl2, 7);
    sViewsWithIds.put(R.id.pwd_edit, 8);
    sViewsWithIds.put(R.id.fl3, 9);
    sViewsWithIds.put(R.id.re_pwd_edit, 10);
    sViewsWithIds.put(R.id.commit, 11);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1 counts as pending until the constructor's invalidateAll replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order. bindings[11] (R.id.commit) is third and
    // must be a Button. bindings[2] (R.id.tv1) comes last as titleText. Any type mismatch throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.Button) bindings[11]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root with this binding and requesting the first rebind only happen after every
    // field is assigned.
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
        // Nothing is bound from data, so a rebind only marks the binding clean. hasPendingBindings
        // returns false until the next invalidateAll.
        dirtyFlags = 0;
    }
  }
}
