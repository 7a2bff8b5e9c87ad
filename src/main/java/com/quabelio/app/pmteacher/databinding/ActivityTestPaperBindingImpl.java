/*
 * Concrete binding for activity_test_paper: the static table places the back button, homework
 * label and value, exam label and value, and the list in slots 1 to 6, and the private constructor
 * passes them to the parent in its own parameter order. Update tracking uses a single flag: the
 * constructor's invalidateAll sets bit 0 and requests a rebind, hasPendingBindings reports a
 * nonzero flag, and executeBindings takes and resets it under the lock. onFieldChange always
 * declines, so observable changes never trigger a rebind.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.app.pmteacher.R;

/**
 * Concrete binding for activity_test_paper. The layout declares no variables, so executeBindings only
 * clears the dirty flag.
 */
public class ActivityTestPaperBindingImpl extends ActivityTestPaperBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The job pair occupies slots 2 and 3 and the exam pair slots 4 and 5; the constructor
        // reads them out of that order.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.job_label, 2);
        sViewsWithIds.put(R.id.job_value, 3);
        sViewsWithIds.put(R.id.exam_label, 4);
        sViewsWithIds.put(R.id.exam_value, 5);
        sViewsWithIds.put(R.id.list_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTestPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: root in slot 0 and the six mapped views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTestPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants back, examLabel, examValue, jobLabel, jobValue, listView, so examLabel
        // reads slot 4 and jobLabel slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered; every change reports
        // false, so none schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked block means a flag set by a concurrent
            // invalidateAll lands either before this pass or stays set for the next one.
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
