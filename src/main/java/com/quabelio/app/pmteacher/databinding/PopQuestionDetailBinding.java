/*
 * Declares the typed view references for the pop_question_detail layout on top of the data-binding
 * runtime, while a concrete subclass extracts the views and runs the binding cycle. The fields are
 * assigned once in the constructor from views that subclass pulls out of the inflated tree. Every
 * inflate and bind factory hands off to ViewDataBinding, which inflates or wraps the view and
 * returns the subclass instance registered for this layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.weight.MyWebView;

public abstract class PopQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final MyWebView answer;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierTv1;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView knowledge;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView num;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final MyWebView parse;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final MyWebView webview;

  /**
   * _localFieldCount tells the runtime how many observable fields this binding tracks; the
   * concrete subclass passes 0.
   */
  public PopQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyWebView answer, Barrier barrier2, Barrier barrierTv1, ConstraintLayout bg, ImageView close,
      TextView knowledge, LinearLayout ll2, TextView num, ConstraintLayout parent, MyWebView parse,
      TextView tv1, TextView tv2, TextView tv3, MyWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.barrier2 = barrier2;
    this.barrierTv1 = barrierTv1;
    this.bg = bg;
    this.close = close;
    this.knowledge = knowledge;
    this.ll2 = ll2;
    this.num = num;
    this.parent = parent;
    this.parse = parse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.webview = webview;
  }

  @NonNull
  public static PopQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the view-binding classes, attachToParent is passed straight to the runtime, which
    // adds the inflated view to parent itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and looks up the binding class mapped to
    // R.layout.pop_question_detail; the explicit type argument narrows the general ViewDataBinding
    // it yields.
    return ViewDataBinding.<PopQuestionDetailBinding>inflateInternal(inflater, R.layout.pop_question_detail, parent, attachToParent, component);
  }

  @NonNull
  public static PopQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above with no parent, so the view comes back detached.
    return ViewDataBinding.<PopQuestionDetailBinding>inflateInternal(inflater, R.layout.pop_question_detail, null, false, component);
  }

  public static PopQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding through the runtime's mapping for this layout id, so
    // the view must come from pop_question_detail; the cast narrows its ViewDataBinding result.
    return (PopQuestionDetailBinding)bind(component, view, R.layout.pop_question_detail);
  }
}
