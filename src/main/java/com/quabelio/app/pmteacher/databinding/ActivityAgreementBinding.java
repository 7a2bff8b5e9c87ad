/*
 * Holds the back icon, title text and web view of the activity_agreement layout. It builds them
 * either by inflating R.layout.activity_agreement or by wrapping an existing tree with bindLayout.
 * The short factory overloads add DataBindingUtil.getDefaultComponent() and forward to the longer
 * ones, which call ViewDataBinding and cast the result.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  /**
   * This field uses the SDK WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so code
   * using it must call that class's API.
   */
  @NonNull
  public final WebView webView;

  public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAgreementBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return (ActivityAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  public static ActivityAgreementBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bindLayout(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_agreement tree; no views are created here.
    return (ActivityAgreementBinding)ViewDataBinding.bind(component, view, R.layout.activity_agreement);
  }
}
