/*
 * Abstract holder for the activity_update layout, exposing the cancel and confirm text views, the
 * hint text and a ProgressBar. All inflate overloads end in inflateInternal with
 * R.layout.activity_update, and both bind overloads end in the base bind with that id, casting the
 * result to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

/**
 * Binding for the update screen: hint, download progress, cancel and confirm.
 */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView yes;

  /**
   * Public constructor storing the four views in parameter order; _localFieldCount tells the base
   * how many observable fields the subclass tracks.
   */
  public ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView hint, ProgressBar progress, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.hint = hint;
    this.progress = progress;
    this.yes = yes;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and carries no container layout
    // params.
    return inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is reached through inheritance from ViewDataBinding, so no class qualifier
    // is needed.
    return inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is activity_update.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
