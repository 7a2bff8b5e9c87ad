/*
 * Gives typed, final access to the widgets of the activity_create_ic layout: two pairs of check
 * boxes, start and end time labels, a name field and a create button. The inflateView methods
 * inflate that layout and bindView binds a tree that already exists. Each short overload fills in
 * the default binding component and forwards to the deprecated overload taking one. A subclass
 * locates the views and passes them to the constructor, which assigns each field once.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityCreateIcBinding extends ViewDataBinding {

  /**
   * answerNo, answerYes, scoreNo and scoreYes are four separate CheckBox references; nothing in
   * this class ties their checked states together.
   */
  @NonNull
  public final CheckBox answerNo;

  @NonNull
  public final CheckBox answerYes;

  /**
   * baseline and nameLine are declared as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView create;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText name;

  @NonNull
  public final View nameLine;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView number;

  @NonNull
  public final CheckBox scoreNo;

  @NonNull
  public final CheckBox scoreYes;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Parameter order is the contract subclasses must follow positionally; each argument is stored
   * unchanged after the base constructor runs.
   */
  public ActivityCreateIcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox answerNo, CheckBox answerYes, View baseline, ImageView close, TextView create,
      TextView endTime, EditText name, View nameLine, TextView nameTv, TextView number,
      CheckBox scoreNo, CheckBox scoreYes, TextView startTime, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerNo = answerNo;
    this.answerYes = answerYes;
    this.baseline = baseline;
    this.close = close;
    this.create = create;
    this.endTime = endTime;
    this.name = name;
    this.nameLine = nameLine;
    this.nameTv = nameTv;
    this.number = number;
    this.scoreNo = scoreNo;
    this.scoreYes = scoreYes;
    this.startTime = startTime;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @NonNull
  public static ActivityCreateIcBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateIcBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateIcBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout parameters, and attachToRoot decides whether the
    // tree is also added to root.
    return (ActivityCreateIcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_ic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateIcBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return (ActivityCreateIcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_ic, null, false, component);
  }

  public static ActivityCreateIcBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateIcBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_create_ic, whose layout id bind uses to choose this
    // binding.
    return (ActivityCreateIcBinding)bind(component, view, com.quabelio.app.pmteacher.R.layout.activity_create_ic);
  }
}
