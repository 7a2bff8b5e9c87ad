/*
 * Concrete binding for ActivityMainBinding. Two view ids get slots 1 and 2, mapBindings fills a
 * 3-slot array from the tree, and the two views are cast and handed to the superclass. No data is
 * bound, so the dirty flag only tracks whether invalidateAll requested a rebind.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root layout, so R.id.view_pager takes slot 1, R.id.nv takes slot 2, and
    // mapBindings needs an array of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.nv, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1 counts as pending until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is swapped relative to the slots. bindings[2] (R.id.nv) goes first as the
    // BottomNavigationBar, and bindings[1] (R.id.view_pager) second as the NoScrollViewPager. A
    // different view type under either id throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[2]
        , (com.quabelio.app.pmteacher.weight.NoScrollViewPager) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The first rebind is requested only after both fields and the root tag are in place.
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
        // No expressions are bound, so this only marks the binding clean until the next
        // invalidateAll.
        dirtyFlags = 0;
    }
  }
}
