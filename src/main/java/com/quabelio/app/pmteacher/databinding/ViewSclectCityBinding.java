/*
 * Exposes the three id-bearing views of view_sclect_city (cancelButton, titleList and areaList) as
 * final fields, and offers static ways to get a binding for that layout. The inflate overloads
 * chain down to the four-argument one, which calls ViewDataBinding.inflateInternal with
 * R.layout.view_sclect_city. The bind overloads go through ViewDataBinding.bind with the same
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Typed view holder for view_sclect_city: cancel, the bar of picked levels and
 * the area list.
 */
public abstract class ViewSclectCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView titleList;

  /**
   * The parameter order is areaList, cancelButton, titleList. This differs from the slot order in
   * the layout map, so a subclass must match views to parameters by position and not by slot
   * number.
   */
  public ViewSclectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView areaList,
      TextView cancelButton,
      RecyclerView titleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaList = areaList;
    this.cancelButton = cancelButton;
    this.titleList = titleList;
  }

  @NonNull
  public static ViewSclectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSclectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller has to add
    // the returned view itself.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ViewSclectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSclectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here, so this is the one place that ties these fields to
    // view_sclect_city.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sclect_city, root, attachToRoot, bindingComponent);
  }

  public static ViewSclectCityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSclectCityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the mapper pick the concrete class. The cast assumes the view was
    // inflated from view_sclect_city.
    return (ViewSclectCityBinding)bind(bindingComponent, view, R.layout.view_sclect_city);
  }
}
