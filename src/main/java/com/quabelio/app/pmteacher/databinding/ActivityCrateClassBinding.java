/*
 * Wraps the views of the activity_crate_class layout so callers reach each widget through a typed
 * final field instead of looking it up by id. The static inflateView methods build a fresh view
 * tree from that layout, and bindView attaches to a tree that is already inflated. The shorter
 * overloads supply DataBindingUtil's default component and then delegate to the deprecated forms
 * that take a component explicitly. A concrete subclass finds the views and passes them to the
 * constructor, which sets every field exactly once.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Abstract: the ViewDataBinding base drives rebinding, and a subclass supplies the view lookup
 * that feeds this constructor.
 */
public abstract class ActivityCrateClassBinding extends ViewDataBinding {

  @NonNull
  public final TextView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RecyclerView gradeListView;

  /**
   * guideline and guideline2 are declared as plain View, unlike guideline1, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final View guideline2;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView semester;

  @NonNull
  public final TextView semesterDown;

  @NonNull
  public final TextView semesterUp;

  @NonNull
  public final TextView subject;

  @NonNull
  public final RecyclerView subjectListView;

  @NonNull
  public final TextView xueji;

  @NonNull
  public final EditText xuejiEdit;

  /**
   * Stores each view reference as given, after the base constructor takes the binding component,
   * the root view and the count of observed local fields.
   */
  public ActivityCrateClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bg, ImageView close, Button confirm, TextView grade, RecyclerView gradeListView,
      View guideline, Guideline guideline1, View guideline2, TextView name, EditText nameEdit,
      TextView semester, TextView semesterDown, TextView semesterUp, TextView subject,
      RecyclerView subjectListView, TextView xueji, EditText xuejiEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.close = close;
    this.confirm = confirm;
    this.grade = grade;
    this.gradeListView = gradeListView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.name = name;
    this.nameEdit = nameEdit;
    this.semester = semester;
    this.semesterDown = semesterDown;
    this.semesterUp = semesterUp;
    this.subject = subject;
    this.subjectListView = subjectListView;
    this.xueji = xueji;
    this.xuejiEdit = xuejiEdit;
  }

  @NonNull
  public static ActivityCrateClassBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCrateClassBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrateClassBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout being activity_crate_class; root supplies layout parameters,
    // and when attachToRoot is true the new tree is also added to it.
    return (ActivityCrateClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_crate_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCrateClassBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached until someone adds it to a
    // container.
    return (ActivityCrateClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_crate_class, null, false, component);
  }

  public static ActivityCrateClassBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrateClassBinding bindView(@NonNull View view, @Nullable Object component) {
    // Pass only a view inflated from activity_crate_class; bind receives that layout id to select
    // the matching binding.
    return (ActivityCrateClassBinding)bind(component, view, com.quabelio.app.pmteacher.R.layout.activity_crate_class);
  }
}
