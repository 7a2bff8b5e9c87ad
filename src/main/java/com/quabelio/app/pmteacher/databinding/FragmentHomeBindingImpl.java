/*
 * Implements the home-screen binding. The constructor maps 13 slots from the layout, passes twelve
 * of them to the parent as typed views, and keeps the NestedScrollView root as mboundView0. A
 * dirty flag is set to 1 by invalidateAll and cleared by executeBindings under the instance lock,
 * and it tells hasPendingBindings whether work is queued. With no variables or observed fields,
 * that flag is all the binding tracks.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;
import com.youth.banner.Banner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot index per view id, counting from 1 since slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();


  static {
    sViewsWithIds.put(R.id.baseline, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.class_manager, 4);
    sViewsWithIds.put(R.id.error_question, 5);
    sViewsWithIds.put(R.id.question, 6);
    sViewsWithIds.put(R.id.fast_card, 7);
    sViewsWithIds.put(R.id.report, 8);
    sViewsWithIds.put(R.id.test_paper, 9);
    sViewsWithIds.put(R.id.msg_bg, 10);
    sViewsWithIds.put(R.id.msg_img, 11);
    sViewsWithIds.put(R.id.banner2, 12);
  }

  // views
  @NonNull
  public final NestedScrollView mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 13 is the root plus twelve ids; R.id.banner2 maps to 12, so bindings[12] is the second
    // Banner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FragmentHomeBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Arguments follow the parent order: bindings[3] from R.id.banner is banner, bindings[1] from
    // R.id.baseline is baseline, and bindings[2] from R.id.title is title.
    super(bindingComponent, root, 0, (Banner) bindings[3], (Banner) bindings[12], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2]);
    // The root here is a NestedScrollView, unlike the ConstraintLayout roots of the other screens.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written inside the lock so a concurrent executeBindings cannot interleave with the
        // write.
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
    // Accepts any id and stores nothing, so the flag is untouched.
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
      // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
