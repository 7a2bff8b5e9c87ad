/*
 * Holds typed references to the seven views of activity_set and offers inflate and bind factories
 * over that layout. Overloads without a component pass DataBindingUtil's default one. The
 * inflater-only forms inflate with no parent and without attaching, and every path reaches
 * inflateInternal with the layout id. bind returns the binding for an existing view of this
 * layout, cast to this type.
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
 * Binding for the settings screen.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout flCacheContainer;

  @NonNull
  public final FrameLayout flComplainContainer;

  @NonNull
  public final FrameLayout flSatisfactionContainer;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView memorySize;

  @NonNull
  public final TextView organText;

  /**
   * Each field is set once. ActivitySetBindingImpl passes views in this parameter order, and the
   * three containers arrive from slots 2, 3 and 4.
   */
  public ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, FrameLayout flCacheContainer, FrameLayout flComplainContainer,
      FrameLayout flSatisfactionContainer, TextView logoutText, TextView memorySize,
      TextView organText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.flCacheContainer = flCacheContainer;
    this.flComplainContainer = flComplainContainer;
    this.flSatisfactionContainer = flSatisfactionContainer;
    this.logoutText = logoutText;
    this.memorySize = memorySize;
    this.organText = organText;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the returned root view without a parent.
    return inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root.
    return inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_set.
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}
