/*
 * Supplies ActivityQuestionBankBinding with the views of the question-bank layout. Ids in the
 * static table get slots 1 to 21, mapBindings gathers a 22-slot array with the root at 0, and the
 * constructor casts and forwards each slot. The layout has no variables or observable fields, so
 * binding work is limited to setting the dirty flag and scheduling a rebind, then clearing the
 * flag in executeBindings. Both steps run under the instance lock.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityQuestionBankBindingImpl extends ActivityQuestionBankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.select_class, 4);
        sViewsWithIds.put(R.id.select_class_box, 5);
        sViewsWithIds.put(R.id.img_more, 6);
        sViewsWithIds.put(R.id.class_1, 7);
        sViewsWithIds.put(R.id.class_2, 8);
        sViewsWithIds.put(R.id.class_3, 9);
        // Slot 10 becomes the parent's smartRefresh field; it is the only id in this table whose
        // name differs from its field's.
        sViewsWithIds.put(R.id.smart, 10);
        sViewsWithIds.put(R.id.question_list_view, 11);
        sViewsWithIds.put(R.id.baseline, 12);
        sViewsWithIds.put(R.id.bottom_bg, 13);
        sViewsWithIds.put(R.id.choosed, 14);
        sViewsWithIds.put(R.id.issue, 15);
        sViewsWithIds.put(R.id.student_btn, 16);
        sViewsWithIds.put(R.id.class_layout, 17);
        sViewsWithIds.put(R.id.class_bg, 18);
        sViewsWithIds.put(R.id.class_list_view, 19);
        sViewsWithIds.put(R.id.class_sure, 20);
        sViewsWithIds.put(R.id.placeholder, 21);
    }

    public ActivityQuestionBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are in the parent's parameter order, not slot order. The first is slot 1
     * (R.id.back) and the second is slot 12 (R.id.baseline). A mismatch would put a view in the
     * wrong field or fail its cast.
     */
    public ActivityQuestionBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag of the ConstraintLayout stored from slot 0 once mapping has read it.
        this.root.setTag(null);
        // root here is the constructor's View parameter, shadowing the field; the binding is
        // stored on it so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1 and requests the first
        // rebind.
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
     * No variables are declared for this layout, so any id and value are accepted without being
     * stored.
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
     * There is nothing to evaluate, so only the flag is reset; hasPendingBindings then reports
     * false until invalidateAll runs again.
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
