/*
 * Holds final references to the views of the activity_add_ic layout: the two lists, the start and
 * end number inputs, the option and score counters, the close icon and the confirm button. It also
 * offers static ways to build them. The inflateLayout overloads create the view tree from
 * R.layout.activity_add_ic, while bindLayout wraps a view tree that already exists. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the longer ones, which
 * hand off to ViewDataBinding and cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityAddIcBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bigNumRecycler;

  @NonNull
  public final TextView bigNumberView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final EditText endNumEdit;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView optionAddView;

  @NonNull
  public final TextView optionMinusView;

  @NonNull
  public final TextView optionNumView;

  @NonNull
  public final TextView optionsNumTitleView;

  @NonNull
  public final TextView scoreAddView;

  @NonNull
  public final TextView scoreMinusView;

  @NonNull
  public final TextView scoreNumView;

  @NonNull
  public final TextView scoreTitleView;

  @NonNull
  public final EditText startNumEdit;

  @NonNull
  public final TextView startStopNumberView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final RecyclerView typeRecycler;

  /**
   * rootDividerView is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View rootDividerView;

  /**
   * Since the class is abstract, this runs only from a subclass that has already located every
   * view. Each argument is stored as is, and _localFieldCount is passed on to ViewDataBinding to
   * size its table of observed fields.
   */
  public ActivityAddIcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bigNumRecycler, TextView bigNumberView, ImageView closeView, EditText endNumEdit,
      TextView moreView, TextView optionAddView, TextView optionMinusView, TextView optionNumView,
      TextView optionsNumTitleView, TextView scoreAddView, TextView scoreMinusView,
      TextView scoreNumView, TextView scoreTitleView, EditText startNumEdit,
      TextView startStopNumberView, Button sureButton, TextView titleView, TextView typeView,
      RecyclerView typeRecycler, View rootDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigNumRecycler = bigNumRecycler;
    this.bigNumberView = bigNumberView;
    this.closeView = closeView;
    this.endNumEdit = endNumEdit;
    this.moreView = moreView;
    this.optionAddView = optionAddView;
    this.optionMinusView = optionMinusView;
    this.optionNumView = optionNumView;
    this.optionsNumTitleView = optionsNumTitleView;
    this.scoreAddView = scoreAddView;
    this.scoreMinusView = scoreMinusView;
    this.scoreNumView = scoreNumView;
    this.scoreTitleView = scoreTitleView;
    this.startNumEdit = startNumEdit;
    this.startStopNumberView = startStopNumberView;
    this.sureButton = sureButton;
    this.titleView = titleView;
    this.typeView = typeView;
    this.typeRecycler = typeRecycler;
    this.rootDividerView = rootDividerView;
  }

  @NonNull
  public static ActivityAddIcBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching,
    // so the caller must add the returned root view itself.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddIcBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIcBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the library maps activity_add_ic to a subclass of this type; if it mapped
    // another binding class, this line would throw ClassCastException.
    return (ActivityAddIcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_ic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddIcBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddIcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_ic, null, false, component);
  }

  public static ActivityAddIcBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddIcBinding bindLayout(@NonNull View view, @Nullable Object component) {
    // Unlike inflateLayout, this creates no views: it reads the existing tree under view, so view
    // must come from activity_add_ic.
    return (ActivityAddIcBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_ic);
  }
}
