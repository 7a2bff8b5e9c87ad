/*
 * Builds the fragment_report_more binding from an inflated tree. The id table gives seventeen
 * views slots 1 to 17, and mapBindings fills an eighteen-slot array with the root ConstraintLayout
 * at slot 0. The constructor then reorders the slots into the base's alphabetical parameter list.
 * The layout has no variables or observed fields, so the rebind cycle is a single dirty bit:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.app.pmteacher.R;

/**
 * Concrete binding for fragment_report_more. The layout declares no variables, so executeBindings only
 * clears the dirty flag.
 */
public class FragmentReportMoreBindingImpl extends FragmentReportMoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered in the order listed here, and the constructor below reads views by
        // these numbers, so renumbering an entry means changing its index there too.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.left_recycler, 2);
        sViewsWithIds.put(R.id.recycler1, 3);
        sViewsWithIds.put(R.id.recycler2, 4);
        sViewsWithIds.put(R.id.recycler3, 5);
        sViewsWithIds.put(R.id.nested_scroll, 6);
        sViewsWithIds.put(R.id.chapter_fl, 7);
        sViewsWithIds.put(R.id.chapter_check, 8);
        sViewsWithIds.put(R.id.chapter_list_view, 9);
        sViewsWithIds.put(R.id.node_fl, 10);
        sViewsWithIds.put(R.id.node_check, 11);
        sViewsWithIds.put(R.id.node_list_view, 12);
        sViewsWithIds.put(R.id.knowledge_fl, 13);
        sViewsWithIds.put(R.id.knowledge_check, 14);
        sViewsWithIds.put(R.id.knowledge_list_view, 15);
        sViewsWithIds.put(R.id.reset, 16);
        sViewsWithIds.put(R.id.confirm, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentReportMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one; a new id needs this raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReportMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the base's second parameter, chapterCheck, is slot 8, and its fifth,
        // confirm, is slot 17, so the indices jump around. Each cast throws ClassCastException if
        // an id points at a different widget type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is cleared, and setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can find it. invalidateAll then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value means a pass is pending.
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
        // Always returns true and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting share one lock with invalidateAll and hasPendingBindings, so their
        // updates to the flag do not interleave.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
