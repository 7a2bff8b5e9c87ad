/*
 * Concrete binding for fragment_me: the static table numbers ten views as slots 1 to 10,
 * mapBindings collects them with the root in slot 0, and the private constructor casts each slot
 * to its parent field. There are no bound variables, so the class only records whether a rebind is
 * pending: invalidateAll sets the flag and requests a pass, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.app.pmteacher.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order matches the parent's parameter order, so slot n feeds the nth view parameter.
        sViewsWithIds.put(R.id.fl1, 1);
        sViewsWithIds.put(R.id.fl3, 2);
        sViewsWithIds.put(R.id.fl4, 3);
        sViewsWithIds.put(R.id.grade, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.school, 7);
        sViewsWithIds.put(R.id.set, 8);
        sViewsWithIds.put(R.id.update_tv, 9);
        sViewsWithIds.put(R.id.user_info, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten mapped ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example R.id.profile is slot 6 and becomes profileImage, and R.id.set is slot 8 and
        // becomes setImage; adding a view means extending the table, the count and this list
        // together.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have set the flag to all ones by now; this leaves only bit 0 set and
        // schedules the first rebind.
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
            // Any variableId is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
