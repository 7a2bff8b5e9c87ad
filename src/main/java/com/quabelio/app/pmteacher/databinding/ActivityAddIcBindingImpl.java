/*
 * Fills in ActivityAddIcBinding for the activity_add_ic layout, which binds no variables or
 * expressions. Construction runs mapBindings over the inflated tree, using sViewsWithIds to place
 * each view that has an id into a fixed slot of a 21-entry array, then casts the slots into the
 * base constructor. The rebind cycle only moves mDirtyFlags: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.app.pmteacher.R;

public class ActivityAddIcBindingImpl extends ActivityAddIcBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slot 0 is the root and the ids take 1 to 20, so
        // the array needs 21 entries. The slot given to an id must match the index the constructor
        // reads; for example, R.id.big_num_recycler at 6 becomes bigNumRecycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.type_recycler, 4);
        sViewsWithIds.put(R.id.big_number, 5);
        sViewsWithIds.put(R.id.big_num_recycler, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.start_stop_number, 8);
        sViewsWithIds.put(R.id.start_num, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.end_num, 11);
        sViewsWithIds.put(R.id.options_num_title, 12);
        sViewsWithIds.put(R.id.option_minus, 13);
        sViewsWithIds.put(R.id.option_num, 14);
        sViewsWithIds.put(R.id.option_add, 15);
        sViewsWithIds.put(R.id.score_title, 16);
        sViewsWithIds.put(R.id.score_minus, 17);
        sViewsWithIds.put(R.id.score_num, 18);
        sViewsWithIds.put(R.id.score_add, 19);
        sViewsWithIds.put(R.id.sure, 20);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAddIcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityAddIcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view class in the layout, or construction throws ClassCastException. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root, so a later
        // lookup of the binding from that view finds this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag reads and writes consistent when invalidation happens on a thread
        // other than the one running executeBindings.
        synchronized(this) {
                // This replaces the all-ones start value of mDirtyFlags, which Java assigns after
                // the super constructor returns and before this constructor's body runs. With no
                // expressions to evaluate, one bit is enough to mark pending work.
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
        // Nothing is stored; true is returned for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so a field change never triggers a rebind from here.
    return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
