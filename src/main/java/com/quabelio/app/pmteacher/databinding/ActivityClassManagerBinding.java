/*
 * Declares the typed view fields for the activity_class_manager layout, with static entry points
 * that inflate or bind that layout. Each short inflate and bind overload adds DataBindingUtil's
 * default component and forwards to a deprecated overload. Those overloads call the base class
 * with R.layout.activity_class_manager, and the base class builds the concrete binding. The
 * constructor only stores views that were already found. Locating and casting them is done by the
 * subclass that calls it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.app.pmteacher.R;

public abstract class ActivityClassManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView active;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView classRecycler;
    @NonNull
    public final FrameLayout create;
    @NonNull
    public final TextView email;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameBg;
    @NonNull
    public final TextView number;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView share;
    @NonNull
    public final RecyclerView studentRecycler;
    @NonNull
    public final TextView studentsNum;

    /**
     * Takes the located views in a fixed parameter order and only assigns them. _localFieldCount
     * goes to the base class, which sizes its tracking of observed fields by it, and the
     * implementing class passes 0.
     */
    public ActivityClassManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView active
        , ImageView back
        , RecyclerView classRecycler
        , FrameLayout create
        , TextView email
        , ImageView img
        , TextView name
        , TextView nameBg
        , TextView number
        , ConstraintLayout rootLayout
        , TextView share
        , RecyclerView studentRecycler
        , TextView studentsNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.back = back;
        this.classRecycler = classRecycler;
        this.create = create;
        this.email = email;
        this.img = img;
        this.name = name;
        this.nameBg = nameBg;
        this.number = number;
        this.rootLayout = rootLayout;
        this.share = share;
        this.studentRecycler = studentRecycler;
        this.studentsNum = studentsNum;
    }

    @NonNull
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root may still
        // supply layout parameters but nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_class_manager and returns the binding built
        // for the new view tree.
        return ViewDataBinding.<ActivityClassManagerBinding>inflateInternal(inflater, R.layout.activity_class_manager, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassManagerBinding>inflateInternal(inflater, R.layout.activity_class_manager, null, false, component);
    }
    @Deprecated
    public static ActivityClassManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_class_manager layout, because the
        // base bind call is keyed by that layout id.
        return (ActivityClassManagerBinding)bind(component, view, R.layout.activity_class_manager);
    }
}
