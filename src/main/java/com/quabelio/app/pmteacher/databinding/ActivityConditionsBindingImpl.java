/*
 * Implements the conditions binding. One tree walk fills a 29-slot array from an id table, and the
 * constructor casts each slot into the parent's matching field. It then replaces the root's layout
 * tag with this binding and schedules the first rebind. No variables or observed fields exist, so
 * the lock-guarded dirty flag is the only changing state. executeBindings just clears it and binds
 * nothing.
 */
package com.quabelio.app.pmteacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.R;

public class ActivityConditionsBindingImpl extends ActivityConditionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the table, not field names. tv1 is slot 5 and becomes tvFirst,
        // question_bank_list_view is slot 7 and becomes questionBankList, and chapter_list_view is
        // slot 11 and becomes chapterList.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.student, 2);
        sViewsWithIds.put(R.id.baseline, 3);
        sViewsWithIds.put(R.id.question_bank_fl, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.question_check, 6);
        sViewsWithIds.put(R.id.question_bank_list_view, 7);
        sViewsWithIds.put(R.id.question_view_line, 8);
        sViewsWithIds.put(R.id.chapter_fl, 9);
        sViewsWithIds.put(R.id.chapter_check, 10);
        sViewsWithIds.put(R.id.chapter_list_view, 11);
        sViewsWithIds.put(R.id.chapter_line, 12);
        sViewsWithIds.put(R.id.node_fl, 13);
        sViewsWithIds.put(R.id.node_check, 14);
        sViewsWithIds.put(R.id.node_list_view, 15);
        sViewsWithIds.put(R.id.node_line, 16);
        sViewsWithIds.put(R.id.knowledge_fl, 17);
        sViewsWithIds.put(R.id.knowledge_check, 18);
        sViewsWithIds.put(R.id.knowledge_list_view, 19);
        sViewsWithIds.put(R.id.knowledge_line, 20);
        sViewsWithIds.put(R.id.type_fl, 21);
        sViewsWithIds.put(R.id.type_list_view, 22);
        sViewsWithIds.put(R.id.right_fl, 23);
        sViewsWithIds.put(R.id.range_seek_bar, 24);
        sViewsWithIds.put(R.id.bottom_line, 25);
        sViewsWithIds.put(R.id.bottom_bg, 26);
        sViewsWithIds.put(R.id.preview, 27);
        sViewsWithIds.put(R.id.issue, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight mapped ids plus the root at slot 0 give the array size of 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence. For
        // example, the third argument, bottomBg, is slot 26 and the fourth, bottomLine, is slot
        // 25.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[25]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[8]
            , (com.quabelio.app.pmteacher.weight.range.RangeSeekBar) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        // Slot 0 is the root ConstraintLayout. Its layout tag is cleared before setRootTag stores
        // this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all fields are set, so the first scheduled rebind runs against a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag starts all-ones from its initializer and is set to 1 here. Any nonzero value
        // makes hasPendingBindings report true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, clearing the flag under the lock is the entire rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
