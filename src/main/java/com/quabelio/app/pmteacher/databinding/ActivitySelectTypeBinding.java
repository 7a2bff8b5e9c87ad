/*
 * Holds typed references to the close image and the three text views of activity_select_type and
 * offers inflate and bind factories over that layout. Overloads without a component pass
 * DataBindingUtil's default one. The inflater-only forms inflate with no parent and without
 * attaching, and every path reaches inflateInternal with the layout id.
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

import com.quabelio.app.pmteacher.R;

/**
 * Binding for the error-question paper type picker (unified, layered, personalised).
 */
public abstract class ActivitySelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView fencengText;

  @NonNull
  public final TextView gexingText;

  @NonNull
  public final TextView tongyiText;

  /**
   * Each field is set once. ActivitySelectTypeBindingImpl passes views in this parameter order,
   * which is alphabetical and differs from the order of their slots.
   */
  public ActivitySelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView fencengText, TextView gexingText, TextView tongyiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.fencengText = fencengText;
    this.gexingText = gexingText;
    this.tongyiText = tongyiText;
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the returned root view without a parent.
    return inflateInternal(inflater, R.layout.activity_select_type, null, false, component);
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root.
    return inflateInternal(inflater, R.layout.activity_select_type, root, attachToRoot, component);
  }

  public static ActivitySelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_select_type.
    return (ActivitySelectTypeBinding)bind(component, view, R.layout.activity_select_type);
  }
}
