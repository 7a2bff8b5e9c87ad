/*
 * Declares the five views of the activity_name layout as final fields and provides static
 * factories for the concrete binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_name. Both bind overloads end in ViewDataBinding.bind with the same id, and
 * the result is cast back to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final FrameLayout nameFrame;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView hintText;

  /**
   * Views arrive already cast, in this parameter order. The two ImageViews come first, so swapping
   * them would still compile but would exchange backView and clearView.
   */
  public ActivityNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ImageView clearView, FrameLayout nameFrame, EditText nameEdit,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.clearView = clearView;
    this.nameFrame = nameFrame;
    this.nameEdit = nameEdit;
    this.hintText = hintText;
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with no parent, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false, so the caller is responsible for adding the view to a hierarchy.
    return inflateInternal(inflater, R.layout.activity_name, null, false, component);
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so this overload can attach the inflated tree to a
    // parent.
    return inflateInternal(inflater, R.layout.activity_name, root, attachToRoot, component);
  }

  public static ActivityNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_name. The layout id picks the
    // implementation created for it.
    return (ActivityNameBinding)bind(component, view, R.layout.activity_name);
  }
}
