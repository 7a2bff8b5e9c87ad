/*
 * Abstract holder for the fragment_me layout: the profile image, name, school and grade text,
 * three FrameLayout rows, a settings image, an update label and a user-info text. Inflate
 * overloads end in inflateInternal with R.layout.fragment_me, and bind overloads in the base bind
 * with that id, so the concrete object is chosen by the layout id. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent(), so callers usually pass only the inflater or the
 * view.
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

/**
 * Binding for the Me tab: profile summary and the settings, feedback, about-us and update rows.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * frameLayout1, frameLayout3 and frameLayout4 hold the views with ids fl1, fl3 and fl4.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView school;

  @NonNull
  public final ImageView setImage;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final TextView userInfoText;

  /**
   * Ten views are stored in parameter order without checks; a subclass must pass them in exactly
   * this order or the casts in its constructor fail.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout1, FrameLayout frameLayout3, FrameLayout frameLayout4,
      TextView grade, TextView name, ImageView profileImage, TextView school, ImageView setImage,
      TextView updateTv, TextView userInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout1 = frameLayout1;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.grade = grade;
    this.name = name;
    this.profileImage = profileImage;
    this.school = school;
    this.setImage = setImage;
    this.updateTv = updateTv;
    this.userInfoText = userInfoText;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given with attachToRoot false, it supplies layout params only and does not
    // receive the inflated view.
    return inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; valid only for a root inflated from fragment_me.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
