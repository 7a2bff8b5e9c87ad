/*
 * Declares typed view fields for the activity_code layout, including a custom PhoneCode view, and
 * static entry points that inflate or bind that layout. The short overloads add DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads hand
 * R.layout.activity_code to the base class, which creates the concrete binding.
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
import com.quabelio.app.pmteacher.weight.PhoneCode;

public abstract class ActivityCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView next;
    /**
     * The PhoneCode instance comes from com.quabelio.app.pmteacher.weight. The layout must declare
     * this exact type, or the implementing constructor fails when it casts the slot.
     */
    @NonNull
    public final PhoneCode phoneCode;
    @NonNull
    public final TextView reget;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    /**
     * Only stores views that were already located. Their order here is the order the implementing
     * class must pass them in.
     */
    public ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , TextView next
        , PhoneCode phoneCode
        , TextView reget
        , TextView tvFirst
        , TextView tvSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.next = next;
        this.phoneCode = phoneCode;
        this.reget = reget;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and no attachment, so the caller adds the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_code and returns the binding that matches the
        // new tree.
        return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
    }
    @Deprecated
    public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must be the root of an activity_code layout for the cast to
        // hold.
        return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
    }
}
