/*
 * Holds the image, list, title, count, value and subtitle views of the activity_class layout in
 * final fields. It offers factories that inflate R.layout.activity_class or wrap an existing tree.
 * Inflation and binding both go through ViewDataBinding, with the short overloads supplying
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Each view passed in is stored unchanged, and _localFieldCount goes to ViewDataBinding for its
   * observed-field table.
   */
  public ActivityClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView titleView, TextView countView,
      TextView valueView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.countView = countView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ActivityClassBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; either way, root supplies layout
    // parameters when it is not null.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping activity_class to a subclass of this type; otherwise
    // it throws ClassCastException.
    return (ActivityClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_class, null, false, component);
  }

  public static ActivityClassBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassBinding bindLayout(@NonNull View view, @Nullable Object component) {
    // No views are inflated, so view must already be an activity_class tree.
    return (ActivityClassBinding)ViewDataBinding.bind(component, view, R.layout.activity_class);
  }
}
