/*
 * Holds the three views of the fragment_qr_type layout as public final fields and offers the ways
 * to obtain an instance. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_qr_type, and the shorter ones fill in DataBindingUtil.getDefaultComponent().
 * bind instead wraps a view that is already inflated. The concrete subclass locates the views and
 * passes them to the constructor.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Binding for the QR layout picker of a generated paper.
 */
public abstract class FragmentQrTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button sureButton;

  /**
   * The subclass supplies views it has already found. _localFieldCount goes straight to
   * ViewDataBinding and sizes its observed-field tracking; the subclass passes 0.
   */
  public FragmentQrTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, RecyclerView listView, Button sureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.listView = listView;
    this.sureButton = sureButton;
  }

  @NonNull
  public static FragmentQrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and gets no
    // layout params from a container.
    return inflateInternal(inflater, R.layout.fragment_qr_type, null, false, component);
  }

  @NonNull
  public static FragmentQrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_qr_type, root, attachToRoot, component);
  }

  public static FragmentQrTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_qr_type, since the lookup is keyed by
    // that layout id.
    return (FragmentQrTypeBinding)bind(component, view, R.layout.fragment_qr_type);
  }
}
