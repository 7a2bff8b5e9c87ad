/*
 * Abstract typed holder for the activity_test layout, exposing five buttons that a concrete
 * subclass fills from the inflated view tree. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_test, and every bind overload ends in the
 * base bind with the same layout id, which returns the subclass instance for that view. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so callers normally
 * need only the one- or three-argument inflate or the one-argument bind.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

/**
 * Typed view holder for activity_test: one button per screen it opens.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button toClass;

  @NonNull
  public final Button toMain;

  @NonNull
  public final Button toSchool;

  @NonNull
  public final Button toSplash;

  @NonNull
  public final Button toSubject;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0. Buttons are stored exactly as given with no null check, so a caller must
   * pass the views in this parameter order.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button toClass,
      Button toMain,
      Button toSchool,
      Button toSplash,
      Button toSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toClass = toClass;
    this.toMain = toMain;
    this.toSchool = toSchool;
    this.toSplash = toSplash;
    this.toSubject = toSubject;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container and must be added by the caller.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a root and attachToRoot false, LayoutInflater uses root only to build layout params for
    // the inflated tree without adding it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an inflated activity_test layout, since the
    // base bind chooses the binding class from the layout id.
    return (ActivityTestBinding)bind(bindingComponent, view, R.layout.activity_test);
  }
}
