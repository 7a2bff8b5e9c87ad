/*
 * Declares typed fields for the code-login screen, including text, image, check box, edit text and
 * a frame container, over the data binding base class. All four inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_code_login. Both bindView overloads reach
 * ViewDataBinding.bind with that id, and overloads that take no component use DataBindingUtil's
 * default. A concrete subclass supplies the views to the constructor, which stores them once in
 * its final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class FragmentCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText edit;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView loginByPwd;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvHint;

  public FragmentCodeLoginBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView agreement, final ImageView back,
      final CheckBox check, final ImageView delete, final EditText edit,
      final FrameLayout flContainer, final TextView getCode, final TextView loginByPwd,
      final TextView tvSubtitle, final TextView tvHint) {
    // Hands the base class the root and the count of observable fields to watch before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.back = back;
    this.check = check;
    this.delete = delete;
    this.edit = edit;
    this.flContainer = flContainer;
    this.getCode = getCode;
    this.loginByPwd = loginByPwd;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the result is a detached root that the caller must add itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets the inflater use the parent's layout
    // params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.<FragmentCodeLoginBinding>getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Returns a binding whose root is the inflated layout view; with attachToRoot true the view is
    // also added to root.
    return ViewDataBinding.<FragmentCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_code_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Fixed to no parent and no attach; the component is passed through as given.
    return ViewDataBinding.<FragmentCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_code_login, null, false, component);
  }

  public static FragmentCodeLoginBinding bindView(@NonNull final View view) {
    // Uses the default component; the view must be the root of a fragment_code_login layout.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeLoginBinding bindView(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on bind building the binding for this layout id.
    return (FragmentCodeLoginBinding)bind(component, view, R.layout.fragment_code_login);
  }
}
