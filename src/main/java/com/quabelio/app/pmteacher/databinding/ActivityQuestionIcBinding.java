/*
 * Holds final references to the views of activity_question_ic, including four check boxes and two
 * lists. inflate builds the tree and the binding together, and bind wraps a tree that is already
 * inflated. Every path passes R.layout.activity_question_ic to ViewDataBinding, and a concrete
 * subclass fills these fields through the constructor. The root layout is not among these fields;
 * only the subclass holds it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityQuestionIcBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView back;

  /**
   * Filled from slot 11 (id checkbox_exam), while checkboxJob comes from slot 10, so field order
   * and layout order differ.
   */
  @NonNull
  public final CheckBox checkboxExam;

  @NonNull
  public final CheckBox checkboxJob;

  @NonNull
  public final CheckBox checkboxNeed;

  @NonNull
  public final CheckBox checkboxNoNeed;

  @NonNull
  public final RecyclerView classListView;

  @NonNull
  public final Button issue;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView myIcs;

  /**
   * Filled from slot 15 (id question_item_list_view). It is a separate list from classListView,
   * which comes from slot 8.
   */
  @NonNull
  public final RecyclerView questionItemListView;

  @NonNull
  public final TextView titleBg;

  /**
   * A ConstraintLayout nested inside the tree, from slot 4 (id top_bg), and not the root view.
   */
  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Takes seventeen views in alphabetical order of field name. The subclass reorders its slots to
   * match, so inserting a parameter means editing that call in the same order.
   */
  public ActivityQuestionIcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, ImageView back, CheckBox checkboxExam, CheckBox checkboxJob, CheckBox checkboxNeed,
      CheckBox checkboxNoNeed, RecyclerView classListView, Button issue, TextView more,
      TextView myIcs, RecyclerView questionItemListView, TextView titleBg, ConstraintLayout topBg,
      TextView tv1, TextView tv2, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.checkboxExam = checkboxExam;
    this.checkboxJob = checkboxJob;
    this.checkboxNeed = checkboxNeed;
    this.checkboxNoNeed = checkboxNoNeed;
    this.classListView = classListView;
    this.issue = issue;
    this.more = more;
    this.myIcs = myIcs;
    this.questionItemListView = questionItemListView;
    this.titleBg = titleBg;
    this.topBg = topBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ActivityQuestionIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated tree is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new tree; with true,
    // the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed through unchanged to ViewDataBinding.inflateInternal
    // together with this layout's id.
    return ViewDataBinding.<ActivityQuestionIcBinding>inflateInternal(inflater, R.layout.activity_question_ic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionIcBinding>inflateInternal(inflater, R.layout.activity_question_ic, null, false, component);
  }

  public static ActivityQuestionIcBinding bind(@NonNull View view) {
    // Resolves the default component first, so callers only need a view that is the root of an
    // activity_question_ic tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionIcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind is looked up by layout id, and its result is cast to this type.
    return (ActivityQuestionIcBinding)bind(component, view, R.layout.activity_question_ic);
  }
}
