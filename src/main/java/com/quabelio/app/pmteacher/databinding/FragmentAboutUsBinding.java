/*
 * Declares the typed view fields of the about-us screen layout on top of the data binding base
 * class, and leaves the binding logic to a concrete subclass. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_about_us, and bindView ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The view fields are final and set once in the constructor,
 * in the order the subclass passes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView background;

  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final FrameLayout flItem4;

  @NonNull
  public final FrameLayout flItem5;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView topBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView btnYes;

  public FragmentAboutUsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView back, final TextView background,
      final FrameLayout flItem1, final FrameLayout flItem2, final FrameLayout flItem3,
      final FrameLayout flItem4, final FrameLayout flItem5, final ImageView logo,
      final TextView btnNo, final ConstraintLayout parentLayout, final TextView tvTitle,
      final TextView topBg, final TextView tvContent, final TextView tvVersion,
      final TextView btnYes) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0, so nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.background = background;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.flItem4 = flItem4;
    this.flItem5 = flItem5;
    this.logo = logo;
    this.btnNo = btnNo;
    this.parentLayout = parentLayout;
    this.tvTitle = tvTitle;
    this.topBg = topBg;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
    this.btnYes = btnYes;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates through the component overload with a null parent and no attach, so the caller
    // gets a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated view to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.<FragmentAboutUsBinding>getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed by the generic argument.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same inflation as above, fixed to no parent and no attach.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bindView(@NonNull final View view) {
    // Supplies the default component; view should be the root of an inflated fragment_about_us
    // layout.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bindView(@NonNull final View view,
      @Nullable final Object component) {
    // bind maps the given view to a binding for fragment_about_us; the cast assumes the view was
    // inflated from that layout.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
