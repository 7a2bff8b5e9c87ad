/*
 * Declares typed views for a list screen, namely an image, a RecyclerView and a
 * SmartRefreshLayout, held as final fields over the data binding base class. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.fragment_ic_list, and bindView reaches
 * ViewDataBinding.bind with the same id. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIcListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentIcListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView icImage, final RecyclerView recyclerView,
      final SmartRefreshLayout refreshLayout) {
    // The base class receives the root and the observed field count before the three views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icImage = icImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentIcListBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIcListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Only fills in the default component; the parent and the attach flag pass straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.<FragmentIcListBinding>getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root during inflation; either way the
    // binding's root is the layout view.
    return ViewDataBinding.<FragmentIcListBinding>inflateInternal(inflater, R.layout.fragment_ic_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIcListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same inflation as above with a null parent and no attach.
    return ViewDataBinding.<FragmentIcListBinding>inflateInternal(inflater, R.layout.fragment_ic_list, null, false, component);
  }

  public static FragmentIcListBinding bindView(@NonNull final View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIcListBinding bindView(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on view being the root of a fragment_ic_list layout.
    return (FragmentIcListBinding)bind(component, view, R.layout.fragment_ic_list);
  }
}
