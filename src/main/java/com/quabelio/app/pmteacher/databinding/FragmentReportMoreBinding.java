/*
 * Exposes seventeen views of fragment_report_more as public final fields. These are a back
 * ImageView; three CheckBox, FrameLayout and RecyclerView trios sharing a chapter, node or
 * knowledge prefix; four more RecyclerViews; a NestedScrollView; and two TextViews. An instance
 * comes either from inflate or from bind for a view already inflated. The component-less inflate
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal with R.layout.fragment_report_more. The concrete subclass finds each view by
 * slot and calls the constructor.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Data binding base for fragment_report_more: the tab list, the book and paper lists and the chapter, node and knowledge grids.
 */
public abstract class FragmentReportMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox chapterCheck;

  @NonNull
  public final FrameLayout chapterFl;

  @NonNull
  public final RecyclerView chapterListView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CheckBox knowledgeCheck;

  @NonNull
  public final FrameLayout knowledgeFl;

  @NonNull
  public final RecyclerView knowledgeListView;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CheckBox nodeCheck;

  @NonNull
  public final FrameLayout nodeFl;

  @NonNull
  public final RecyclerView nodeListView;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final TextView reset;

  /**
   * Parameters are in alphabetical order of field name, not slot order. The subclass must pass all
   * seventeen views in exactly this sequence, because several share a type and a swapped pair
   * would still compile.
   */
  protected FragmentReportMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CheckBox chapterCheck, FrameLayout chapterFl, RecyclerView chapterListView, TextView confirm, CheckBox knowledgeCheck, FrameLayout knowledgeFl, RecyclerView knowledgeListView, RecyclerView leftRecycler, NestedScrollView nestedScroll, CheckBox nodeCheck, FrameLayout nodeFl, RecyclerView nodeListView, RecyclerView recycler1, RecyclerView recycler2, RecyclerView recycler3, TextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chapterCheck = chapterCheck;
    this.chapterFl = chapterFl;
    this.chapterListView = chapterListView;
    this.confirm = confirm;
    this.knowledgeCheck = knowledgeCheck;
    this.knowledgeFl = knowledgeFl;
    this.knowledgeListView = knowledgeListView;
    this.leftRecycler = leftRecycler;
    this.nestedScroll = nestedScroll;
    this.nodeCheck = nodeCheck;
    this.nodeFl = nodeFl;
    this.nodeListView = nodeListView;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.reset = reset;
  }

  @NonNull
  public static FragmentReportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root; if false, root is used only to build
    // layout params.
    return ViewDataBinding.<FragmentReportMoreBinding>inflateInternal(inflater, R.layout.fragment_report_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return ViewDataBinding.<FragmentReportMoreBinding>inflateInternal(inflater, R.layout.fragment_report_more, null, false, component);
  }

  /**
   * Uses the default component, like the plain inflate overloads.
   */
  public static FragmentReportMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_report_more inflation, since the lookup
    // is keyed by that layout id.
    return (FragmentReportMoreBinding)bind(component, view, R.layout.fragment_report_more);
  }
}
