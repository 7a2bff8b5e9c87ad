/*
 * Holds typed references to the five views of activity_select_students and offers inflate and bind
 * factories over that layout. Overloads without a component pass DataBindingUtil's default one,
 * and the inflater-only forms inflate with no parent and without attaching. All of them reach
 * inflateInternal with the layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Binding for the student picker: the classes, the students of the chosen class, select-all and confirm.
 */
public abstract class ActivitySelectStudentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView classListView;

  @NonNull
  public final RecyclerView studentListView;

  @NonNull
  public final Button sure;

  /**
   * Each field is set once; ActivitySelectStudentsBindingImpl passes views in this parameter
   * order.
   */
  public ActivitySelectStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, ImageView back, RecyclerView classListView, RecyclerView studentListView, Button sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.back = back;
    this.classListView = classListView;
    this.studentListView = studentListView;
    this.sure = sure;
  }

  @NonNull
  public static ActivitySelectStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Goes straight to inflateInternal with a null root and attachToRoot false, so the returned
    // root view has no parent until the caller adds it.
    return inflateInternal(inflater, R.layout.activity_select_students, null, false, component);
  }

  @NonNull
  public static ActivitySelectStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root before the
    // binding is returned.
    return inflateInternal(inflater, R.layout.activity_select_students, root, attachToRoot, component);
  }

  public static ActivitySelectStudentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectStudentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_select_students.
    return (ActivitySelectStudentsBinding)bind(component, view, R.layout.activity_select_students);
  }
}
