/*
 * Creates the concrete binding for activity_create_ic by collecting every widget whose id appears
 * in a static table into one array during a single pass over the root view, then passing chosen
 * slots to the parent constructor. No variables or observed fields exist, so the rebind state is
 * just one dirty flag. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, each under this object's monitor.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCreateIcBindingImpl extends ActivityCreateIcBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource id to array slot; slot 0 belongs to the root, so the 17 ids occupy slots 1 to
        // 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.close, 1);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.baseline, 2);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.number, 3);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.name_tv, 4);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.name, 5);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.name_line, 6);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.tv1, 7);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.start_time, 8);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.tv2, 9);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.end_time, 10);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.tv3, 11);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.answer_yes, 12);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.answer_no, 13);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.tv4, 14);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.score_yes, 15);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.score_no, 16);
        sViewsWithIds.put(com.quabelio.app.pmteacher.R.id.create, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCreateIcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus 17 mapped widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityCreateIcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; for example answerNo comes first but is
        // read from slot 13 because R.id.answer_no maps to 13. A mismatched widget type under a
        // mapped id throws ClassCastException, and the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag(root) then links that root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings next clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observed fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no binding expressions, so execution only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
