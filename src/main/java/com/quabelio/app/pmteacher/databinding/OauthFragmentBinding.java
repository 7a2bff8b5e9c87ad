/*
 * Declares the data binding for the oauth_fragment layout, holding a CheckBox and three TextViews
 * as final fields. Every inflate and bind overload routes through the androidx ViewDataBinding
 * helpers with the default binding component. Being abstract, the class is only ever returned as a
 * concrete subclass such as OauthFragmentBindingImpl, which wires the fields and runs the binding
 * steps.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class OauthFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView otherPhone;

  @NonNull
  public final TextView thisPhone;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the view arguments are stored as given, with
   * no null checks here.
   */
  public OauthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, CheckBox check, TextView otherPhone, TextView thisPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.check = check;
    this.otherPhone = otherPhone;
    this.thisPhone = thisPhone;
  }

  @NonNull
  public static OauthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, so both one-argument forms
    // share one path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OauthFragmentBinding>inflateInternal(inflater, R.layout.oauth_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OauthFragmentBinding>inflateInternal(inflater, R.layout.oauth_fragment, null, false, component);
  }

  public static OauthFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OauthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's static helper taking the component first; the cast relies on
    // the returned binding belonging to oauth_fragment, the layout id passed in.
    return (OauthFragmentBinding)bind(component, view, R.layout.oauth_fragment);
  }
}
