/*
 * Gives typed, final access to the activity_email widgets: back and delete icons, the email and
 * code inputs, their two FrameLayout containers, and the get-code and bind labels. inflateView
 * creates the tree from the layout, bindView wraps an existing one, and each short overload
 * forwards with the default component. A subclass finds the views and passes them to the
 * constructor, which assigns each field once.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityEmailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bind;

  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText email;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final TextView getCode;

  /**
   * Subclasses pass views positionally in this order; each is stored unchanged after the base
   * constructor.
   */
  public ActivityEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bind, EditText code, ImageView delete, EditText email,
      FrameLayout fl, FrameLayout fl2, TextView getCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bind = bind;
    this.code = code;
    this.delete = delete;
    this.email = email;
    this.fl = fl;
    this.fl2 = fl2;
    this.getCode = getCode;
  }

  @NonNull
  public static ActivityEmailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEmailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_email, null, false, component);
  }

  public static ActivityEmailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailBinding bindView(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from activity_email, whose layout id is passed to bind.
    return (ActivityEmailBinding)ViewDataBinding.bind(component, view, com.quabelio.app.pmteacher.R.layout.activity_email);
  }
}
