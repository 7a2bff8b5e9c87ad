/*
 * Exposes the two CheckBoxes and two RecyclerViews of fragment_report_knowledge as public final
 * fields, with inflate and bind factories that return this abstract type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * inflateInternal with R.layout.fragment_report_knowledge. bind instead wraps a view that is
 * already inflated. The root LinearLayout is held only by the concrete subclass.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

/**
 * Data binding base for fragment_report_knowledge: the per-class and overall lists and their two toggles.
 */
public abstract class FragmentReportKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxIn;

  @NonNull
  public final CheckBox checkboxOut;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rightRecycler;

  /**
   * Called by the concrete subclass with the views it found by slot. _localFieldCount, which that
   * subclass passes as 0, sizes the observed-field tracking in ViewDataBinding.
   */
  protected FragmentReportKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxIn, CheckBox checkboxOut, RecyclerView recycler, RecyclerView rightRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxIn = checkboxIn;
    this.checkboxOut = checkboxOut;
    this.recycler = recycler;
    this.rightRecycler = rightRecycler;
  }

  @NonNull
  public static FragmentReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root; if false, root is used only for layout
    // params.
    return ViewDataBinding.<FragmentReportKnowledgeBinding>inflateInternal(inflater, R.layout.fragment_report_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return ViewDataBinding.<FragmentReportKnowledgeBinding>inflateInternal(inflater, R.layout.fragment_report_knowledge, null, false, component);
  }

  public static FragmentReportKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_report_knowledge inflation, since the
    // lookup is keyed by that layout id.
    return (FragmentReportKnowledgeBinding)bind(component, view, R.layout.fragment_report_knowledge);
  }
}
