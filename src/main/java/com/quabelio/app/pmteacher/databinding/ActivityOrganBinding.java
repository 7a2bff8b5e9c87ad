/*
 * Declares the list, button and title references for R.layout.activity_organ, along with the
 * static factories that inflate that layout or attach to an existing root. The overloads without a
 * component fill in DataBindingUtil's default component and then delegate to the overloads that
 * take an Object component. Those reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The concrete view instances come in through the constructor from a
 * subclass.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityOrganBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView titleText;

  public ActivityOrganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, Button sureButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityOrganBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and attachToRoot false, with the default
    // component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, LayoutInflater does not apply the root's layout parameters, and the
    // returned root stays detached.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is typed from the call site, so R.layout.activity_organ must stay the layout
    // whose binding class is this one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ, root, attachToRoot, bindingComponent);
  }

  public static ActivityOrganBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrganBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // If view's binding belongs to another layout, this cast throws ClassCastException.
    return (ActivityOrganBinding)bind(bindingComponent, view, R.layout.activity_organ);
  }
}
