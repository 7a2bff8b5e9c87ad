/*
 * Abstract holder for the activity_test_paper layout: a back button, two tab labels each paired
 * with a plain View, and a RecyclerView for the list. Inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.activity_test_paper, and bind overloads to the
 * base bind with that id, so the returned object is whichever subclass the data binding mapper
 * registers for the layout. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Data binding base for activity_test_paper: the homework and exam tabs and the paper list.
 */
public abstract class ActivityTestPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView examLabel;

  /**
   * examValue and jobValue are declared as View, so only View methods such as visibility or
   * background are reachable without a cast.
   */
  @NonNull
  public final View examValue;

  @NonNull
  public final TextView jobLabel;

  @NonNull
  public final View jobValue;

  @NonNull
  public final RecyclerView listView;

  /**
   * Protected, so instances come only from a subclass; fields are assigned in parameter order with
   * no checks.
   */
  protected ActivityTestPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView examLabel, View examValue, TextView jobLabel, View jobValue, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.examLabel = examLabel;
    this.examValue = examValue;
    this.jobLabel = jobLabel;
    this.jobValue = jobValue;
    this.listView = listView;
  }

  @NonNull
  public static ActivityTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic return to this class, so no cast
    // is needed.
    return ViewDataBinding.<ActivityTestPaperBinding>inflateInternal(inflater, R.layout.activity_test_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<ActivityTestPaperBinding>inflateInternal(inflater, R.layout.activity_test_paper, null, false, component);
  }

  public static ActivityTestPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from activity_test_paper; the cast then narrows the base
    // result.
    return (ActivityTestPaperBinding)bind(component, view, R.layout.activity_test_paper);
  }
}
