/*
 * Gives typed, final references to the views of the activity_question_cache layout, so callers
 * need no per-view lookups. The inflate overloads build the view tree and its binding together,
 * and bind wraps a tree that already exists. Each path ends in ViewDataBinding with
 * R.layout.activity_question_cache, and a concrete subclass passes the views in through the
 * constructor. The constructor's parameter order is not the subclass's slot order, so adding a
 * view means changing both sides together.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityQuestionCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseline;

  /**
   * Filled from the view whose id is bg, which is slot 3 in the subclass's id table.
   */
  @NonNull
  public final TextView background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView classListView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  /**
   * Filled from the view whose id is guideline1.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0 because this layout observes nothing.
   */
  public ActivityQuestionCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseline, TextView background, View bottomLine, RecyclerView classListView,
      TextView clear, ImageView close, Button confirm, Guideline guideline,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.background = background;
    this.bottomLine = bottomLine;
    this.classListView = classListView;
    this.clear = clear;
    this.close = close;
    this.confirm = confirm;
    this.guideline = guideline;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityQuestionCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default binding component and goes through the two-argument overload, so the tree
    // is inflated with no parent and stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root at once; with false, root only lends
    // its layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionCacheBinding>inflateInternal(inflater, R.layout.activity_question_cache, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionCacheBinding>inflateInternal(inflater, R.layout.activity_question_cache, null, false, component);
  }

  public static ActivityQuestionCacheBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_question_cache tree; the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQuestionCacheBinding)bind(component, view, R.layout.activity_question_cache);
  }
}
