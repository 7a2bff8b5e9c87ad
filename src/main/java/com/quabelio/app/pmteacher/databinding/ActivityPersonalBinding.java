/*
 * Declares final, typed references to the views of the personal-profile layout, plus static entry
 * points that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_personal, and both bind overloads end in
 * the inherited bind with the same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor from views a
 * concrete subclass locates, and the class holds no other state.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPersonalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView birthday;

    @NonNull
    public final TextView email;

    @NonNull
    public final FrameLayout flBirthday;

    @NonNull
    public final FrameLayout flEmail;

    @NonNull
    public final FrameLayout flGrade;

    @NonNull
    public final FrameLayout flName;

    @NonNull
    public final FrameLayout flPhone;

    @NonNull
    public final FrameLayout flPhoto;

    @NonNull
    public final FrameLayout flPwd;

    @NonNull
    public final FrameLayout flSchool;

    @NonNull
    public final FrameLayout flSex;

    @NonNull
    public final FrameLayout flWx;

    @NonNull
    public final TextView grade;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView phone;

    @NonNull
    public final CircleImageView profile;

    @NonNull
    public final TextView school;

    @NonNull
    public final TextView sex;

    /**
     * View parameters arrive in the same order as the field declarations, so a subclass must pass
     * views in exactly this order. _localFieldCount goes to the parent as the number of observable
     * fields it tracks.
     */
    public ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, TextView birthday, TextView email, FrameLayout flBirthday,
        FrameLayout flEmail, FrameLayout flGrade, FrameLayout flName, FrameLayout flPhone,
        FrameLayout flPhoto, FrameLayout flPwd, FrameLayout flSchool, FrameLayout flSex,
        FrameLayout flWx, TextView grade, LinearLayout ll, LinearLayout ll2, LinearLayout ll3,
        TextView name, ConstraintLayout root, TextView phone, CircleImageView profile,
        TextView school, TextView sex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.birthday = birthday;
        this.email = email;
        this.flBirthday = flBirthday;
        this.flEmail = flEmail;
        this.flGrade = flGrade;
        this.flName = flName;
        this.flPhone = flPhone;
        this.flPhoto = flPhoto;
        this.flPwd = flPwd;
        this.flSchool = flSchool;
        this.flSex = flSex;
        this.flWx = flWx;
        this.grade = grade;
        this.ll = ll;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.name = name;
        // The field root is a plain view reference set from its own parameter, while the View
        // given as _root goes to the parent instead.
        this.root = root;
        this.phone = phone;
        this.profile = profile;
        this.school = school;
        this.sex = sex;
    }

    /**
     * Inflates with no parent, so the result is not attached to any view group; it uses the
     * default component.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root, the top view's layout params are not generated from a parent and
     * attachToRoot has no effect. With a non-null root and attachToRoot true, the tree is added to
     * root.
     */
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityPersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityPersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, null, false, component);
    }

    public static ActivityPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view is the root of an activity_personal layout, because the layout id
     * tells the data binding library which binding to create or return.
     */
    @Deprecated
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
    }
}
