/*
 * Gives typed, final access to the activity_feedback widgets: the feedback and contact inputs, a
 * counter, a feedback list, submit and cancel labels, and text and image views for an entry's
 * name, status, time, title and content. The inflateView overloads inflate that layout, bindView
 * wraps a tree that already exists, and each short overload adds the default binding component
 * before forwarding to the deprecated form. A subclass supplies the located views through the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final EditText contact;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  /**
   * main is typed as ConstraintLayout, so its constraint-specific methods are available without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from the field declaration order; for example icon is the first view
   * argument although cancel is the first field. Subclasses must pass views in this order, not in
   * declaration order.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView cancel, TextView caption, EditText contact, FrameLayout frameLayout,
      TextView content, ConstraintLayout main, EditText feedback, ImageView image, TextView counter,
      RecyclerView feedbackList, TextView hint, TextView hintTitle, TextView name, TextView status,
      TextView submit, TextView time, TextView title) {
    // The base constructor receives the component, root and observed-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.cancel = cancel;
    this.caption = caption;
    this.contact = contact;
    this.frameLayout = frameLayout;
    this.content = content;
    this.main = main;
    this.feedback = feedback;
    this.image = image;
    this.counter = counter;
    this.feedbackList = feedbackList;
    this.hint = hint;
    this.hintTitle = hintTitle;
    this.name = name;
    this.status = status;
    this.submit = submit;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ActivityFeedbackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new tree its layout parameters; attachToRoot also adds the tree to root.
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_feedback, whose layout id bind uses to choose the binding.
    return (ActivityFeedbackBinding)bind(component, view, com.quabelio.app.pmteacher.R.layout.activity_feedback);
  }
}
