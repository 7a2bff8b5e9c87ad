/*
 * Declares the typed view references for R.layout.activity_new_pwd and the static ways to obtain a
 * binding for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload ends in ViewDataBinding.bind. The short forms add
 * DataBindingUtil's default component. The class is abstract, so the views reach these fields
 * through a subclass's call to the constructor.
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
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityNewPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView toggleImage;

  /**
   * The parameter order differs from the field order, because toggleImage and finishButton come
   * right after editText. finishButton, firstLabel and secondLabel are all TextView, so passing
   * them in the wrong order compiles but binds the wrong views.
   */
  public ActivityNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, EditText editText, ImageView toggleImage, TextView finishButton,
      FrameLayout frameLayout, TextView firstLabel, TextView secondLabel) {
    // super must run first; each final field is then assigned once, straight from its argument,
    // and nothing checks the @NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.editText = editText;
    this.toggleImage = toggleImage;
    this.finishButton = finishButton;
    this.frameLayout = frameLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, and LayoutInflater then
    // ignores the root's layout parameters, which need a parent to be read.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The generic result of inflateInternal is taken as this type, so the layout id here must
    // belong to this binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_pwd, root, attachToRoot, bindingComponent);
  }

  public static ActivityNewPwdBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewPwdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view is expected to be the root of an activity_new_pwd hierarchy; if the binding returned
    // for it is another class, the cast throws ClassCastException.
    return (ActivityNewPwdBinding)bind(bindingComponent, view, R.layout.activity_new_pwd);
  }
}
