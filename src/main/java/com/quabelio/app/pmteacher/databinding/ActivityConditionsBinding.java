/*
 * Declares typed references to the 28 id'd views of the activity_conditions layout, together with
 * static inflate and bind entry points for it. Four of the view groups follow one pattern: a
 * CheckBox, a FrameLayout, a plain divider View and a RecyclerView, for chapter, knowledge, node
 * and question bank. The type group has only a FrameLayout and a RecyclerView. The remaining views
 * are single controls, including the custom RangeSeekBar. The short overloads add
 * DataBindingUtil's default component and forward to deprecated ones, which pass
 * R.layout.activity_conditions to the base class so it can build the concrete binding.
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
import com.quabelio.app.pmteacher.weight.range.RangeSeekBar;

public abstract class ActivityConditionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    /**
     * Typed only as View, so any widget class in the layout satisfies the implementing
     * constructor's cast.
     */
    @NonNull
    public final View baseline;
    @NonNull
    public final LinearLayout bottomBg;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final CheckBox chapterCheck;
    @NonNull
    public final FrameLayout chapterFl;
    @NonNull
    public final View chapterLine;
    @NonNull
    public final RecyclerView chapterList;
    @NonNull
    public final TextView issue;
    @NonNull
    public final CheckBox knowledgeCheck;
    @NonNull
    public final FrameLayout knowledgeFl;
    @NonNull
    public final View knowledgeLine;
    @NonNull
    public final RecyclerView knowledgeList;
    @NonNull
    public final CheckBox nodeCheck;
    @NonNull
    public final FrameLayout nodeFl;
    @NonNull
    public final View nodeLine;
    @NonNull
    public final RecyclerView nodeList;
    @NonNull
    public final TextView preview;
    @NonNull
    public final FrameLayout questionBankFl;
    @NonNull
    public final RecyclerView questionBankList;
    @NonNull
    public final CheckBox questionCheck;
    @NonNull
    public final View questionViewLine;
    /**
     * Custom view from com.quabelio.app.pmteacher.weight.range. Its layout element must be this
     * exact class for the cast to succeed.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final FrameLayout rightFl;
    @NonNull
    public final TextView student;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final FrameLayout typeFl;
    /**
     * Paired with typeFl. The layout gives this group no CheckBox or divider View.
     */
    @NonNull
    public final RecyclerView typeList;

    /**
     * Takes all 28 views in alphabetical field order and assigns each one. The implementing class
     * must pass its casts in this same order, because adjacent parameters share types and a swap
     * would still compile.
     */
    public ActivityConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , View baseline
        , LinearLayout bottomBg
        , View bottomLine
        , CheckBox chapterCheck
        , FrameLayout chapterFl
        , View chapterLine
        , RecyclerView chapterList
        , TextView issue
        , CheckBox knowledgeCheck
        , FrameLayout knowledgeFl
        , View knowledgeLine
        , RecyclerView knowledgeList
        , CheckBox nodeCheck
        , FrameLayout nodeFl
        , View nodeLine
        , RecyclerView nodeList
        , TextView preview
        , FrameLayout questionBankFl
        , RecyclerView questionBankList
        , CheckBox questionCheck
        , View questionViewLine
        , RangeSeekBar rangeSeekBar
        , FrameLayout rightFl
        , TextView student
        , TextView tvFirst
        , FrameLayout typeFl
        , RecyclerView typeList
    ) {
        // _localFieldCount sizes the base class's tracking of observed fields, and the
        // implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.baseline = baseline;
        this.bottomBg = bottomBg;
        this.bottomLine = bottomLine;
        this.chapterCheck = chapterCheck;
        this.chapterFl = chapterFl;
        this.chapterLine = chapterLine;
        this.chapterList = chapterList;
        this.issue = issue;
        this.knowledgeCheck = knowledgeCheck;
        this.knowledgeFl = knowledgeFl;
        this.knowledgeLine = knowledgeLine;
        this.knowledgeList = knowledgeList;
        this.nodeCheck = nodeCheck;
        this.nodeFl = nodeFl;
        this.nodeLine = nodeLine;
        this.nodeList = nodeList;
        this.preview = preview;
        this.questionBankFl = questionBankFl;
        this.questionBankList = questionBankList;
        this.questionCheck = questionCheck;
        this.questionViewLine = questionViewLine;
        this.rangeSeekBar = rangeSeekBar;
        this.rightFl = rightFl;
        this.student = student;
        this.tvFirst = tvFirst;
        this.typeFl = typeFl;
        this.typeList = typeList;
    }

    @NonNull
    public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or only uses it for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConditionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_conditions and returns the binding created
        // for the new tree.
        return ViewDataBinding.<ActivityConditionsBinding>inflateInternal(inflater, R.layout.activity_conditions, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityConditionsBinding>inflateInternal(inflater, R.layout.activity_conditions, null, false, component);
    }
    @Deprecated
    public static ActivityConditionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_conditions layout.
        return (ActivityConditionsBinding)bind(component, view, R.layout.activity_conditions);
    }
}
