/*
 * Gives final references to the views of activity_select_class: three lists with their heading
 * labels, two semester choices, a subject "all" label, guides, and close and confirm controls.
 * inflate creates the tree and its binding, and bind wraps an existing tree. Each path hands
 * R.layout.activity_select_class to ViewDataBinding, and the subclass passes the views into the
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivitySelectClassBinding extends ViewDataBinding {
  /**
   * Comes from the view with id bg, which is slot 2.
   */
  @NonNull
  public final TextView background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RecyclerView gradeListView;

  /**
   * A plain View from id guideline, slot 4, unlike guideline1, which is a Guideline.
   */
  @NonNull
  public final View guideline;

  /**
   * The only Guideline typed field, from id guideline1 in slot 1.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * A plain View from id guideline2, slot 5.
   */
  @NonNull
  public final View guideline2;

  @NonNull
  public final TextView semester;

  /**
   * From slot 10 (id semester_down), while semesterUp comes from slot 9, so the parameter order is
   * not the slot order.
   */
  @NonNull
  public final TextView semesterDown;

  @NonNull
  public final TextView semesterUp;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subjectAll;

  @NonNull
  public final RecyclerView subjectListView;

  @NonNull
  public final TextView version;

  @NonNull
  public final RecyclerView versionListView;

  /**
   * Takes sixteen views in alphabetical order of field name. The subclass passes slots in this
   * order, so both must change together.
   */
  public ActivitySelectClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView background, ImageView close, Button confirm, TextView grade, RecyclerView gradeListView,
      View guideline, Guideline guideline1, View guideline2, TextView semester, TextView semesterDown,
      TextView semesterUp, TextView subject, TextView subjectAll, RecyclerView subjectListView,
      TextView version, RecyclerView versionListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.close = close;
    this.confirm = confirm;
    this.grade = grade;
    this.gradeListView = gradeListView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.semester = semester;
    this.semesterDown = semesterDown;
    this.semesterUp = semesterUp;
    this.subject = subject;
    this.subjectAll = subjectAll;
    this.subjectListView = subjectListView;
    this.version = version;
    this.versionListView = versionListView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, giving a tree with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectClassBinding>inflateInternal(inflater, R.layout.activity_select_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component may be null; it goes to inflateInternal with a null parent and no attachment.
    return ViewDataBinding.<ActivitySelectClassBinding>inflateInternal(inflater, R.layout.activity_select_class, null, false, component);
  }

  public static ActivitySelectClassBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an activity_select_class tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the activity_select_class layout id and casts it to this type.
    return (ActivitySelectClassBinding)bind(component, view, R.layout.activity_select_class);
  }
}
