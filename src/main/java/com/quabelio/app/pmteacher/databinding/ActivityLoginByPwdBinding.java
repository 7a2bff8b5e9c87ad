/*
 * Declares the thirteen views of the activity_login_by_pwd layout as final fields and provides
 * static factories for the concrete binding. Each inflate overload ends in inflateInternal with
 * R.layout.activity_login_by_pwd. Each bind overload ends in ViewDataBinding.bind with the same
 * id, and the result is cast back to this type. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and then take the same path.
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

public abstract class ActivityLoginByPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final FrameLayout phoneFrame;

  @NonNull
  public final FrameLayout passwordFrame;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginByCodeText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Each view arrives already cast by the subclass in this exact parameter order. The fields are
   * then fixed for the life of the binding. Passing views in a different order would compile only
   * where the types match, and would silently swap fields of the same type, such as the two
   * EditTexts or the TextViews.
   */
  public ActivityLoginByPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, ImageView backView, CheckBox checkBox, ImageView deleteView,
      FrameLayout phoneFrame, FrameLayout passwordFrame, TextView forgetPwdText, TextView loginText,
      TextView loginByCodeText, EditText passwordEdit, EditText phoneEdit, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.backView = backView;
    this.checkBox = checkBox;
    this.deleteView = deleteView;
    this.phoneFrame = phoneFrame;
    this.passwordFrame = passwordFrame;
    this.forgetPwdText = forgetPwdText;
    this.loginText = loginText;
    this.loginByCodeText = loginByCodeText;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller adds the inflated view to the hierarchy itself.
    return inflateInternal(inflater, R.layout.activity_login_by_pwd, null, false, component);
  }

  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so this path can attach the tree to a parent.
    return inflateInternal(inflater, R.layout.activity_login_by_pwd, root, attachToRoot, component);
  }

  public static ActivityLoginByPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_login_by_pwd. The layout id decides which
    // implementation wraps it.
    return (ActivityLoginByPwdBinding)bind(component, view, R.layout.activity_login_by_pwd);
  }
}
