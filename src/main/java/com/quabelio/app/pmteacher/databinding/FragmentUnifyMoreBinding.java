/*
 * Holds typed references to the 25 views of the fragment_unify_more layout, and offers static
 * methods that inflate that layout or bind a view already inflated from it. Each inflate or bind
 * path ends in the data binding library (inflateInternal or bind). The library builds the concrete
 * subclass, which hands the looked-up views to the constructor, so the fields are set once and
 * never reassigned. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the overload that takes one.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.weight.MyDateView;
import com.quabelio.app.pmteacher.weight.range.RangeSeekBar;

public abstract class FragmentUnifyMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View baseline;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * The chapter, node and knowledge groups each hold the same four kinds of view: a CheckBox, a
   * FrameLayout, a divider View and a RecyclerView.
   */
  @NonNull
  public final CheckBox chapterCheck;

  @NonNull
  public final FrameLayout chapterFl;

  @NonNull
  public final View chapterLine;

  @NonNull
  public final RecyclerView chapterListView;

  @NonNull
  public final MyDateView dateView;

  @NonNull
  public final CheckBox knowledgeCheck;

  @NonNull
  public final FrameLayout knowledgeFl;

  @NonNull
  public final View knowledgeLine;

  @NonNull
  public final RecyclerView knowledgeListView;

  @NonNull
  public final CheckBox nodeCheck;

  @NonNull
  public final FrameLayout nodeFl;

  @NonNull
  public final View nodeLine;

  @NonNull
  public final RecyclerView nodeListView;

  @NonNull
  public final FrameLayout questionBankFl;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView reset;

  @NonNull
  public final FrameLayout rightFl;

  @NonNull
  public final TextView sure;

  /**
   * In the bound layout this field is filled from the view with id tv1, not from an id named
   * title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout typeFl;

  @NonNull
  public final RecyclerView typeListView;

  public FragmentUnifyMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View baseline, View bottomLine, LinearLayout bottomLinear,
      CheckBox chapterCheck, FrameLayout chapterFl, View chapterLine, RecyclerView chapterListView,
      MyDateView dateView, CheckBox knowledgeCheck, FrameLayout knowledgeFl, View knowledgeLine,
      RecyclerView knowledgeListView, CheckBox nodeCheck, FrameLayout nodeFl, View nodeLine,
      RecyclerView nodeListView, FrameLayout questionBankFl, RangeSeekBar rangeSeekBar,
      TextView reset, FrameLayout rightFl, TextView sure, TextView title, FrameLayout typeFl,
      RecyclerView typeListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.baseline = baseline;
    this.bottomLine = bottomLine;
    this.bottomLinear = bottomLinear;
    this.chapterCheck = chapterCheck;
    this.chapterFl = chapterFl;
    this.chapterLine = chapterLine;
    this.chapterListView = chapterListView;
    this.dateView = dateView;
    this.knowledgeCheck = knowledgeCheck;
    this.knowledgeFl = knowledgeFl;
    this.knowledgeLine = knowledgeLine;
    this.knowledgeListView = knowledgeListView;
    this.nodeCheck = nodeCheck;
    this.nodeFl = nodeFl;
    this.nodeLine = nodeLine;
    this.nodeListView = nodeListView;
    this.questionBankFl = questionBankFl;
    this.rangeSeekBar = rangeSeekBar;
    this.reset = reset;
    this.rightFl = rightFl;
    this.sure = sure;
    this.title = title;
    this.typeFl = typeFl;
    this.typeListView = typeListView;
  }

  @NonNull
  public static FragmentUnifyMoreBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout_ attributes get
    // no parent to resolve against. The caller adds the returned root view itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnifyMoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns the binding as a ViewDataBinding, hence the cast. The cast holds
    // only because this layout id produces a subclass of this type.
    return (FragmentUnifyMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unify_more, null, false, component);
  }

  @NonNull
  public static FragmentUnifyMoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnifyMoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the two-argument variant, the inflater can use root for layout params, and it adds
    // the inflated view to root when attachToRoot is true.
    return (FragmentUnifyMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unify_more, root, attachToRoot, component);
  }

  public static FragmentUnifyMoreBinding bindView(@NonNull View view) {
    // For a view inflated from fragment_unify_more some other way, this binds it using the default
    // component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnifyMoreBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build. The view must come from fragment_unify_more
    // for the cast to succeed.
    return (FragmentUnifyMoreBinding)bind(component, view, R.layout.fragment_unify_more);
  }
}
