/*
 * Declares the eleven views of the activity_forget_pwd layout as final fields and provides static
 * factories for the concrete binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_forget_pwd. Both bind overloads end in ViewDataBinding.bind with that same
 * layout id, and the result is cast back to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the two-step overloads behave the same as calling the
 * component versions with the default.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final FrameLayout codeFrame;

  @NonNull
  public final FrameLayout pwdFrame;

  @NonNull
  public final FrameLayout rePwdFrame;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText rePwdEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses supply each view already cast to its type. The fields are assigned once here and
   * cannot change afterwards. _localFieldCount is forwarded to the superclass unchanged.
   */
  public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, EditText codeEdit, Button commitButton, FrameLayout codeFrame,
      FrameLayout pwdFrame, FrameLayout rePwdFrame, TextView getCodeText, TextView phoneText,
      EditText pwdEdit, EditText rePwdEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.codeEdit = codeEdit;
    this.commitButton = commitButton;
    this.codeFrame = codeFrame;
    this.pwdFrame = pwdFrame;
    this.rePwdFrame = rePwdFrame;
    this.getCodeText = getCodeText;
    this.phoneText = phoneText;
    this.pwdEdit = pwdEdit;
    this.rePwdEdit = rePwdEdit;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component. Because no parent is given, the
    // new tree is not attached anywhere and the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the inflated view comes back detached.
    return inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged. This is the only inflate path that can attach
    // the new tree to a parent.
    return inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree comes from activity_forget_pwd. The layout id passed here
    // selects which binding implementation is created for view.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
