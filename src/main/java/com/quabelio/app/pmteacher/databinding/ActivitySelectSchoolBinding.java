/*
 * Holds typed references to the eight views of activity_select_school and offers inflate and bind
 * factories over that layout. Every inflate overload ends in the four-argument form, which calls
 * inflateInternal with the layout id. Overloads without a component pass DataBindingUtil's default
 * one, and the inflater-only forms inflate with no parent and without attaching. bind looks up the
 * binding for a view of this layout and casts it to this type.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Typed view holder for activity_select_school: a location prompt, or the region,
 * the search box and the school list.
 */
public abstract class ActivitySelectSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final EditText schoolEdit;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final RecyclerView schoolRecycler;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView startLocationText;

  /**
   * Each field is set once from the views ActivitySelectSchoolBindingImpl found. Its casts must
   * follow this parameter order, or views land in the wrong fields.
   */
  public ActivitySelectSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage,
      LinearLayout locationLayout,
      TextView locationTv,
      EditText schoolEdit,
      LinearLayout schoolLayout,
      RecyclerView schoolRecycler,
      TextView skipText,
      TextView startLocationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.locationLayout = locationLayout;
    this.locationTv = locationTv;
    this.schoolEdit = schoolEdit;
    this.schoolLayout = schoolLayout;
    this.schoolRecycler = schoolRecycler;
    this.skipText = skipText;
    this.startLocationText = startLocationText;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent until the
    // caller adds it.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root before the
    // binding is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_school, root, attachToRoot, bindingComponent);
  }

  public static ActivitySelectSchoolBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectSchoolBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from activity_select_school.
    return (ActivitySelectSchoolBinding)bind(bindingComponent, view, R.layout.activity_select_school);
  }
}
