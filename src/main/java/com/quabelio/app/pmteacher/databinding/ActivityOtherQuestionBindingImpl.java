/*
 * Binds the other-question screen's layout to typed view references. A static table gives each
 * view id a slot in a 47-entry array, mapBindings fills that array from the inflated tree, and the
 * constructor passes the slots to the parent in the parent's parameter order. The layout has no
 * variables or observed fields, so rebinding only moves a dirty flag. invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it, each under the
 * instance lock.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityOtherQuestionBindingImpl extends ActivityOtherQuestionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids run
     * from 1 to 46, which is why mapBindings is asked for 47 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.select_class, 3);
        sViewsWithIds.put(R.id.select_class_box, 4);
        sViewsWithIds.put(R.id.img_more, 5);
        sViewsWithIds.put(R.id.class_1, 6);
        sViewsWithIds.put(R.id.class_2, 7);
        sViewsWithIds.put(R.id.class_3, 8);
        sViewsWithIds.put(R.id.question_list_view, 9);
        sViewsWithIds.put(R.id.baseline, 10);
        sViewsWithIds.put(R.id.question_bank_fl, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.date_view, 13);
        sViewsWithIds.put(R.id.scope_fl, 14);
        sViewsWithIds.put(R.id.scope_check, 15);
        sViewsWithIds.put(R.id.scope_list_view, 16);
        sViewsWithIds.put(R.id.chapter_fl, 17);
        sViewsWithIds.put(R.id.chapter_check, 18);
        sViewsWithIds.put(R.id.chapter_list_view, 19);
        sViewsWithIds.put(R.id.chapter_line, 20);
        sViewsWithIds.put(R.id.node_fl, 21);
        sViewsWithIds.put(R.id.node_check, 22);
        sViewsWithIds.put(R.id.node_list_view, 23);
        sViewsWithIds.put(R.id.node_line, 24);
        sViewsWithIds.put(R.id.knowledge_fl, 25);
        sViewsWithIds.put(R.id.knowledge_check, 26);
        sViewsWithIds.put(R.id.knowledge_list_view, 27);
        sViewsWithIds.put(R.id.knowledge_line, 28);
        sViewsWithIds.put(R.id.layer_fl, 29);
        sViewsWithIds.put(R.id.minus, 30);
        sViewsWithIds.put(R.id.layer_num, 31);
        sViewsWithIds.put(R.id.add, 32);
        sViewsWithIds.put(R.id.seek_bar, 33);
        sViewsWithIds.put(R.id.layer_tv, 34);
        sViewsWithIds.put(R.id.question_num, 35);
        sViewsWithIds.put(R.id.layer_tv2, 36);
        sViewsWithIds.put(R.id.right_fl, 37);
        sViewsWithIds.put(R.id.range_seek_bar, 38);
        sViewsWithIds.put(R.id.bottom_bg, 39);
        sViewsWithIds.put(R.id.reset, 40);
        sViewsWithIds.put(R.id.issue, 41);
        sViewsWithIds.put(R.id.class_layout, 42);
        sViewsWithIds.put(R.id.class_bg, 43);
        sViewsWithIds.put(R.id.class_list_view, 44);
        sViewsWithIds.put(R.id.class_sure, 45);
        sViewsWithIds.put(R.id.placeholder, 46);
    }
    /**
     * The same root ConstraintLayout as slot 0, which also goes to the parent; it is kept here so
     * the constructor can clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Used when the layout is inflated: mapBindings walks the root view tree and returns views
     * indexed by the slots in sViewsWithIds, which the second constructor unpacks.
     */
    public ActivityOtherQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type and passes it in the parent's parameter order, not slot
     * order. For example, the first view argument is slot 32, which the table gives to R.id.add,
     * and the second is slot 1 for R.id.back. The leading 0 is the observable-field count,
     * matching onFieldChange returning false. Reordering these arguments would put views in the
     * wrong fields or fail a cast.
     */
    public ActivityOtherQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.quabelio.app.pmteacher.weight.MyDateView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[46]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[35]
            , (com.quabelio.app.pmteacher.weight.range.RangeSeekBar) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.quabelio.app.pmteacher.weight.MySeekBar) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later return it
        // for that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that with
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever mDirtyFlags is nonzero, that is, from construction until the first
     * executeBindings and again after each invalidateAll.
     */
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
     * The layout declares no variables, so nothing is stored and the result is true for any id and
     * value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, this only resets mDirtyFlags to 0 under the lock. After
     * that, hasPendingBindings reports false until the next invalidateAll.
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
