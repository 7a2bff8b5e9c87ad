/*
 * Fills ActivityPersonalBinding's view fields for the personal-profile layout. A static table
 * gives each view id a slot from 1 to 22, mapBindings collects the views into a 23-entry array
 * with the root at slot 0, and the constructor passes them to the parent. With no variables or
 * observable fields, rebinding only sets and clears the dirty flag, always under the instance
 * lock.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here. The highest, 22 for R.id.fl_wx, sets
        // the array size of 23 used in the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.fl_photo, 3);
        sViewsWithIds.put(R.id.profile, 4);
        sViewsWithIds.put(R.id.fl_name, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.fl_phone, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.fl_sex, 9);
        sViewsWithIds.put(R.id.sex, 10);
        sViewsWithIds.put(R.id.fl_birthday, 11);
        sViewsWithIds.put(R.id.birthday, 12);
        sViewsWithIds.put(R.id.ll2, 13);
        sViewsWithIds.put(R.id.fl_school, 14);
        sViewsWithIds.put(R.id.school, 15);
        sViewsWithIds.put(R.id.fl_grade, 16);
        sViewsWithIds.put(R.id.grade, 17);
        sViewsWithIds.put(R.id.ll3, 18);
        sViewsWithIds.put(R.id.fl_pwd, 19);
        sViewsWithIds.put(R.id.fl_email, 20);
        sViewsWithIds.put(R.id.email, 21);
        sViewsWithIds.put(R.id.fl_wx, 22);
    }

    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. For example, the second view
     * is slot 12 (R.id.birthday), and the root ConstraintLayout comes from slot 0. A mismatch
     * would place a view in the wrong field or fail its cast.
     */
    public ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // this.root is the parent's ConstraintLayout field, just assigned from slot 0; its tag is
        // cleared after mapping has read it.
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field; the binding is
        // stored on it for DataBindingUtil.getBinding.
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x1 and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock, after which hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
