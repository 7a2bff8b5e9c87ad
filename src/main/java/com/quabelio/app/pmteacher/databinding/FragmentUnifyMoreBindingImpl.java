/*
 * Concrete binding for fragment_unify_more that finds the layout's views in one pass and hands
 * them to the base class constructor. sViewsWithIds maps each view id to a slot in the bindings
 * array that mapBindings fills. The second constructor reads those slots back by number, so the
 * map and the cast list must agree slot for slot. No variables or observed fields exist, so the
 * rebind cycle only tracks mDirtyFlags: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.app.pmteacher.R;

public class FragmentUnifyMoreBindingImpl extends FragmentUnifyMoreBinding  {

    /**
     * Null means the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent because it holds the root ConstraintLayout; slots 1 to 25 hold the
        // other views. For example, slot 4 (R.id.tv1) is cast to TextView and becomes the base
        // class's title field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.baseline, 2);
        sViewsWithIds.put(R.id.question_bank_fl, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.date_view, 5);
        sViewsWithIds.put(R.id.chapter_fl, 6);
        sViewsWithIds.put(R.id.chapter_check, 7);
        sViewsWithIds.put(R.id.chapter_list_view, 8);
        sViewsWithIds.put(R.id.chapter_line, 9);
        sViewsWithIds.put(R.id.node_fl, 10);
        sViewsWithIds.put(R.id.node_check, 11);
        sViewsWithIds.put(R.id.node_list_view, 12);
        sViewsWithIds.put(R.id.node_line, 13);
        sViewsWithIds.put(R.id.knowledge_fl, 14);
        sViewsWithIds.put(R.id.knowledge_check, 15);
        sViewsWithIds.put(R.id.knowledge_list_view, 16);
        sViewsWithIds.put(R.id.knowledge_line, 17);
        sViewsWithIds.put(R.id.type_fl, 18);
        sViewsWithIds.put(R.id.type_list_view, 19);
        sViewsWithIds.put(R.id.right_fl, 20);
        sViewsWithIds.put(R.id.range_seek_bar, 21);
        sViewsWithIds.put(R.id.bottom_line, 22);
        sViewsWithIds.put(R.id.bottom_linear, 23);
        sViewsWithIds.put(R.id.reset, 24);
        sViewsWithIds.put(R.id.sure, 25);
    }
    /**
     * Taken from slot 0 of the bindings array; the base class has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentUnifyMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the bindings array size: slot 0 for the root plus the 25 slots numbered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentUnifyMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.quabelio.app.pmteacher.weight.MyDateView) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (com.quabelio.app.pmteacher.weight.range.RangeSeekBar) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding stale and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this object's lock, as in hasPendingBindings and
        // executeBindings, so other threads see a consistent value.
        synchronized(this) {
                // Only bit 0 is in use, so 1 marks the whole binding as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so nothing is stored; the method still returns true for
        // any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing only clears the flag; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
