/*
 * Concrete binding for activity_test: the static table numbers the five navigation buttons,
 * mapBindings collects them into an array of six slots, and the constructor reorders those slots
 * into the parent's parameter order. No variables are bound, so mDirtyFlags is the only state:
 * invalidateAll sets bit 0 and requests a rebind, hasPendingBindings tests it, and executeBindings
 * resets it to zero.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.app.pmteacher.R;

/**
 * Binds activity_test with no bound variables; executeBindings only clears the flag.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the parent's parameter order: to_splash is slot 1
        // and to_main is slot 5.
        sViewsWithIds.put(R.id.to_splash, 1);
        sViewsWithIds.put(R.id.to_school, 2);
        sViewsWithIds.put(R.id.to_subject, 3);
        sViewsWithIds.put(R.id.to_class, 4);
        sViewsWithIds.put(R.id.to_main, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order toClass, toMain, toSchool, toSplash, toSubject; for
        // example toClass reads slot 4 because R.id.to_class was put with 4, so editing the table
        // means editing these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the flag goes from all ones to bit 0 before the first
        // rebind is scheduled.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and keeps no value.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll, which sets the flag under the same
            // monitor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
