/*
 * Declares the typed surface of the item_string layout for the data binding library: one text
 * field plus static inflate and bind entry points. Each overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_string layout id. When no
 * component is passed, DataBindingUtil's default component is used. The returned object is a
 * concrete subclass such as ItemStringBindingImpl.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ItemStringBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sets how many observable fields the
   * binding tracks.
   */
  public ItemStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaching it to root only if attachToRoot is true.
    return ViewDataBinding.<ItemStringBinding>inflateInternal(inflater, R.layout.item_string, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStringBinding>inflateInternal(inflater, R.layout.item_string, null, false, component);
  }

  public static ItemStringBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStringBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the library maps this view's layout to an ItemStringBinding subclass.
    return (ItemStringBinding)bind(component, view, R.layout.item_string);
  }
}
