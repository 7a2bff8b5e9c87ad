/*
 * Holds typed references to the four views of activity_subject and offers inflate and bind
 * factories over that layout. Every inflate overload ends in the four-argument form, which calls
 * inflateInternal with the layout id. Overloads without a component pass DataBindingUtil's default
 * one. bind looks up the binding for a view of this layout and casts it to this type.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Typed view holder for activity_subject: back, skip, the subject grid and the
 * confirm button.
 */
public abstract class ActivitySubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView skip;

  @NonNull
  public final RecyclerView subjectListView;

  @NonNull
  public final TextView sure;

  /**
   * Each field is set once from views passed in this parameter order.
   */
  public ActivitySubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView skip,
      RecyclerView subjectListView,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.skip = skip;
    this.subjectListView = subjectListView;
    this.sure = sure;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot false leave the returned root view without a parent until the
    // caller adds it.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject, root, attachToRoot, bindingComponent);
  }

  public static ActivitySubjectBinding bind(@NonNull View view) {
    // Uses the default component, then the deprecated overload does the lookup and the cast.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySubjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from activity_subject.
    return (ActivitySubjectBinding)bind(bindingComponent, view, R.layout.activity_subject);
  }
}
