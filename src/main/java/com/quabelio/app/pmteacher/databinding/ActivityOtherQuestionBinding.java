/*
 * Declares typed references to the views of R.layout.activity_other_question, which holds
 * checkboxes with frames and lists, labels, a date view, a text input, a range seek bar and a
 * second seek bar. It also provides the static factories that inflate that layout or attach to an
 * existing root. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and the short forms use DataBindingUtil's default component. Field values arrive
 * only through the constructor, which a subclass must call because the class is abstract.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.weight.MyDateView;
import com.quabelio.app.pmteacher.weight.MySeekBar;
import com.quabelio.app.pmteacher.weight.range.RangeSeekBar;

public abstract class ActivityOtherQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  /**
   * The divider fields are typed as plain View, so callers can use only View methods on them
   * without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * contentLayout and secondLayout are ConstraintLayout containers, so visibility changes on them
   * affect every child they hold.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView optionLabel;

  /**
   * MyDateView, MySeekBar and RangeSeekBar come from the app's weight package, so whatever builds
   * this binding must supply exactly those classes for these slots.
   */
  @NonNull
  public final MyDateView dateView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final View fourthDivider;

  /**
   * inputEdit is the only EditText in this layout.
   */
  @NonNull
  public final EditText inputEdit;

  /**
   * RangeSeekBar sits in the weight.range package, apart from MySeekBar, and is a separate field
   * from seekBar.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final MySeekBar seekBar;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final CheckBox fifthCheckBox;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  /**
   * The parameter order matches the field declaration order. Long runs of adjacent parameters
   * share a type, such as firstLabel through fourthLabel and thirdText through sixthText as
   * TextView, so swapping two of them compiles but points fields at the wrong views.
   */
  public ActivityOtherQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView backImage, View divider, TextView nameText,
      CheckBox firstCheckBox, FrameLayout firstFrame, View firstDivider, RecyclerView firstList,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      ConstraintLayout contentLayout, RecyclerView optionList, TextView optionLabel,
      MyDateView dateView, ImageView arrowImage, TextView dateLabel, CheckBox secondCheckBox,
      FrameLayout secondFrame, View secondDivider, RecyclerView secondList, FrameLayout thirdFrame,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
      CheckBox thirdCheckBox, FrameLayout fourthFrame, View thirdDivider, RecyclerView thirdList,
      ConstraintLayout secondLayout, TextView secondValue, FrameLayout fifthFrame,
      View fourthDivider, EditText inputEdit, RangeSeekBar rangeSeekBar, TextView rangeText,
      FrameLayout sixthFrame, CheckBox fourthCheckBox, FrameLayout seventhFrame,
      RecyclerView fifthList, MySeekBar seekBar, TextView eighthText, CheckBox fifthCheckBox,
      TextView ninthText, TextView tenthText) {
    // super has to run before any final field is assigned; _localFieldCount tells the base class
    // how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.divider = divider;
    this.nameText = nameText;
    this.firstCheckBox = firstCheckBox;
    this.firstFrame = firstFrame;
    this.firstDivider = firstDivider;
    this.firstList = firstList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.contentLayout = contentLayout;
    this.optionList = optionList;
    this.optionLabel = optionLabel;
    this.dateView = dateView;
    this.arrowImage = arrowImage;
    this.dateLabel = dateLabel;
    this.secondCheckBox = secondCheckBox;
    this.secondFrame = secondFrame;
    this.secondDivider = secondDivider;
    this.secondList = secondList;
    this.thirdFrame = thirdFrame;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthFrame = fourthFrame;
    this.thirdDivider = thirdDivider;
    this.thirdList = thirdList;
    this.secondLayout = secondLayout;
    this.secondValue = secondValue;
    this.fifthFrame = fifthFrame;
    this.fourthDivider = fourthDivider;
    this.inputEdit = inputEdit;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeText = rangeText;
    this.sixthFrame = sixthFrame;
    this.fourthCheckBox = fourthCheckBox;
    this.seventhFrame = seventhFrame;
    this.fifthList = fifthList;
    this.seekBar = seekBar;
    this.eighthText = eighthText;
    this.fifthCheckBox = fifthCheckBox;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @NonNull
  public static ActivityOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with a null parent and attachToRoot false under the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root's layout parameters are ignored by LayoutInflater and the root is
    // returned unattached.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, which then must not be
    // null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The generic return value takes this class's type, so the layout id must stay the one this
    // binding describes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_question, root, attachToRoot, bindingComponent);
  }

  public static ActivityOtherQuestionBinding bind(@NonNull View view) {
    // The default component is filled in, and the call then goes through the Object overload
    // below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOtherQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be the root of an activity_other_question hierarchy; a binding of another class
    // makes this cast throw ClassCastException.
    return (ActivityOtherQuestionBinding)bind(bindingComponent, view, R.layout.activity_other_question);
  }
}
