/*
 * Builds the concrete binding for activity_crate_class. It walks the root view once and collects
 * each widget whose id is listed in a static table into an array, then hands those array slots to
 * the abstract parent's constructor. The layout binds no variables and observes no fields, so the
 * rebind cycle tracks a single dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Every read and
 * write of that flag happens while holding this object's monitor.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCrateClassBindingImpl extends ActivityCrateClassBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each resource id to its slot in the bindings array; slot 0 is kept for the root, so
        // the 17 ids fill slots 1 through 17.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.guideline1, 1);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.bg, 2);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.close, 3);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.guideline, 4);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.guideline2, 5);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.grade, 6);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.grade_list_view, 7);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.semester, 8);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.semester_up, 9);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.semester_down, 10);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.subject, 11);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.subject_list_view, 12);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.xueji, 13);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.xueji_edit, 14);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.name, 15);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.name_edit, 16);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.confirm, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCrateClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityCrateClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; for example bg is the first
        // view argument but is read from slot 2 because R.id.bg maps to 2. A view of another type
        // under a mapped id throws ClassCastException here, and the 0 means no observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag(root) links the root view to this binding
        // object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or any invalidateAll until executeBindings next runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, running the bindings only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
