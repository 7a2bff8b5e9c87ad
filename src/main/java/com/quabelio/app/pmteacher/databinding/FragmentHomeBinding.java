/*
 * Declares the home screen's typed views, including two Banner views, several text entries, a
 * message image and a title, over the data binding base class. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_home, and binding an existing view goes
 * through ViewDataBinding.bind with the same id. The overloads without a component fill in
 * DataBindingUtil's default component. Fields are final and are assigned once by the constructor
 * from views that the concrete subclass supplies.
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
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final TextView baseline;

  @NonNull
  public final TextView classManager;

  @NonNull
  public final TextView errorQuestion;

  @NonNull
  public final TextView fastCard;

  @NonNull
  public final TextView msgBg;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView testPaper;

  @NonNull
  public final TextView title;

  public FragmentHomeBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Banner banner, final Banner banner2, final TextView baseline,
      final TextView classManager, final TextView errorQuestion, final TextView fastCard,
      final TextView msgBg, final ImageView msgImg, final TextView question, final TextView report,
      final TextView testPaper, final TextView title) {
    // The base class gets the root and the observable field count first; the fields below are
    // plain references with no observation.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.baseline = baseline;
    this.classManager = classManager;
    this.errorQuestion = errorQuestion;
    this.fastCard = fastCard;
    this.msgBg = msgBg;
    this.msgImg = msgImg;
    this.question = question;
    this.report = report;
    this.testPaper = testPaper;
    this.title = title;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Routes to the component overload, inflating detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Supplies the default component; the caller's root and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.<FragmentHomeBinding>getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates R.layout.fragment_home and returns the binding made for its root, typed through the
    // generic argument.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same inflation with no parent and no attach, for callers that add the view themselves.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bindView(@NonNull final View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bindView(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes view is a fragment_home root that bind can map to this binding type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
