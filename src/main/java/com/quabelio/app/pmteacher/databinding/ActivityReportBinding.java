/*
 * Exposes the views of the activity_report layout as final fields: a back icon, a title, a more
 * link, two tab labels each with a view beside it, and a FrameLayout. inflate creates the tree and
 * the binding together, and bind wraps an existing tree. Both reach ViewDataBinding with
 * R.layout.activity_report, and the subclass supplies the views through the constructor.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * A FrameLayout from slot 8 (id group); it is the last slot in the subclass's table.
   */
  @NonNull
  public final FrameLayout group;

  @NonNull
  public final TextView knowledge;

  /**
   * A plain View from slot 7 (id knowledge_v), paired with the knowledge label in slot 6.
   */
  @NonNull
  public final View knowledgeV;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView student;

  /**
   * A plain View from slot 5 (id student_v), paired with the student label in slot 4.
   */
  @NonNull
  public final View studentV;

  @NonNull
  public final TextView titleBg;

  /**
   * Takes eight views in alphabetical order of field name; the subclass maps its slots onto that
   * order.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout group, TextView knowledge, View knowledgeV, TextView more,
      TextView student, View studentV, TextView titleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.group = group;
    this.knowledge = knowledge;
    this.knowledgeV = knowledgeV;
    this.more = more;
    this.student = student;
    this.studentV = studentV;
    this.titleBg = titleBg;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null to receive the tree; when it is false, root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    // Expects the root of an activity_report tree and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind this view for the activity_report layout id, then casts the
    // result.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
