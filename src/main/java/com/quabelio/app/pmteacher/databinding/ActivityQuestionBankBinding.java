/*
 * Holds final, typed references to the views of the question-bank layout, plus static helpers that
 * inflate or bind that layout. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_question_bank, and each bind overload reaches the inherited bind with the same
 * id. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views and passes them to the constructor, which only stores them.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQuestionBankBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final View baseline;

    @NonNull
    public final TextView bottomBg;

    @NonNull
    public final TextView choosed;

    @NonNull
    public final TextView class1;

    @NonNull
    public final TextView class2;

    @NonNull
    public final TextView class3;

    @NonNull
    public final TextView classBg;

    @NonNull
    public final ConstraintLayout classLayout;

    @NonNull
    public final RecyclerView classListView;

    @NonNull
    public final TextView classSure;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final TextView issue;

    @NonNull
    public final TextView more;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView placeholder;

    @NonNull
    public final RecyclerView questionListView;

    @NonNull
    public final TextView selectClass;

    @NonNull
    public final CheckBox selectClassBox;

    /**
     * Named smartRefresh, but the view it holds comes from the id R.id.smart, so searching for the
     * id will not find this name.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final CardView studentBtn;

    @NonNull
    public final TextView titleBg;

    /**
     * The view parameters must be supplied in this exact order, matching the field declarations.
     * _localFieldCount goes to the parent as the count of observed fields.
     */
    public ActivityQuestionBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, View baseline, TextView bottomBg, TextView choosed, TextView class1,
        TextView class2, TextView class3, TextView classBg, ConstraintLayout classLayout,
        RecyclerView classListView, TextView classSure, ImageView imgMore, TextView issue,
        TextView more, ConstraintLayout root, TextView placeholder, RecyclerView questionListView,
        TextView selectClass, CheckBox selectClassBox, SmartRefreshLayout smartRefresh,
        CardView studentBtn, TextView titleBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.baseline = baseline;
        this.bottomBg = bottomBg;
        this.choosed = choosed;
        this.class1 = class1;
        this.class2 = class2;
        this.class3 = class3;
        this.classBg = classBg;
        this.classLayout = classLayout;
        this.classListView = classListView;
        this.classSure = classSure;
        this.imgMore = imgMore;
        this.issue = issue;
        this.more = more;
        // The field root holds the layout's ConstraintLayout and is set from its own parameter,
        // while _root went to the parent.
        this.root = root;
        this.placeholder = placeholder;
        this.questionListView = questionListView;
        this.selectClass = selectClass;
        this.selectClassBox = selectClassBox;
        this.smartRefresh = smartRefresh;
        this.studentBtn = studentBtn;
        this.titleBg = titleBg;
    }

    /**
     * Delegates to the component overload with no parent view, so the inflated tree is left
     * detached.
     */
    @NonNull
    public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is null, attachToRoot has no effect and the top view's layout params are not
     * generated from a parent. With attachToRoot true, the tree is added to root.
     */
    @NonNull
    public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQuestionBankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_bank, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityQuestionBankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_bank, null, false, component);
    }

    public static ActivityQuestionBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view is the root of an activity_question_bank layout, since the
     * layout id selects which binding the library creates or returns.
     */
    @Deprecated
    public static ActivityQuestionBankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQuestionBankBinding)bind(component, view, R.layout.activity_question_bank);
    }
}
