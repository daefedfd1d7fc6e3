/*
 * Builds the person_profile_info_layout binding from a NestedScrollView root. The public
 * constructor has mapBindings collect the root and six id-tagged descendants into a seven-slot
 * array. The private constructor wraps the included block views in their own view bindings before
 * handing them to the base constructor. The layout declares no variables, so after that the only
 * state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class PersonProfileInfoLayoutBindingImpl extends PersonProfileInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about, 1);
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.own_categories, 3);
        sViewsWithIds.put(R.id.interest_categories, 4);
        sViewsWithIds.put(R.id.sessions_container, 5);
        sViewsWithIds.put(R.id.sessions_list, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public PersonProfileInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PersonProfileInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not index order: about from 1,
        // interestCategories from 4, ownCategories from 3, sessionsContainer from 5 and web from
        // 2. A null slot skips bind and passes null for that section, while a present view whose
        // inner child is missing makes that bind throw.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.teldelor.demo.databinding.PersonProfileInfoBlockBinding.bind((android.view.View) bindings[1]) : null
            , (bindings[4] != null) ? com.teldelor.demo.databinding.PersonProfileInfoCategoriesBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? com.teldelor.demo.databinding.PersonProfileInfoCategoriesBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[2] != null) ? com.teldelor.demo.databinding.PersonProfileInfoBlockBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the root can be mapped back to it.
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll writes 0x1, and executeBindings later
     * resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
