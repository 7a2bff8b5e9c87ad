/*
 * Exposes the two CheckBoxes and two RecyclerViews of fragment_report_student as public final
 * fields, with inflate and bind factories returning this abstract type. The overloads without a
 * component hand DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal with R.layout.fragment_report_student. bind wraps a view that is already
 * inflated. The root LinearLayout is held only by the concrete subclass.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Data binding base for fragment_report_student: the per-class and overall lists and their two toggles.
 */
public abstract class FragmentReportStudentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxIn;

  @NonNull
  public final CheckBox checkboxOut;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rightRecycler;

  /**
   * The concrete subclass calls this with the views found by slot. _localFieldCount, passed as 0
   * there, sizes ViewDataBinding's observed-field tracking.
   */
  protected FragmentReportStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxIn, CheckBox checkboxOut, RecyclerView recycler, RecyclerView rightRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxIn = checkboxIn;
    this.checkboxOut = checkboxOut;
    this.recycler = recycler;
    this.rightRecycler = rightRecycler;
  }

  @NonNull
  public static FragmentReportStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root; if false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentReportStudentBinding>inflateInternal(inflater, R.layout.fragment_report_student, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return ViewDataBinding.<FragmentReportStudentBinding>inflateInternal(inflater, R.layout.fragment_report_student, null, false, component);
  }

  public static FragmentReportStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_report_student inflation, as the lookup
    // is keyed by that layout id.
    return (FragmentReportStudentBinding)bind(component, view, R.layout.fragment_report_student);
  }
}
