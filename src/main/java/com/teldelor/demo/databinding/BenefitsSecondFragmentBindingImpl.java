/*
 * Binds a layout whose FrameLayout root holds two RecyclerViews and four TextViews, and keeps one
 * variable, description. The public constructor maps the root into a seven-slot array and passes
 * slots 1 to 6, in order, to the superclass fields, then schedules a first rebind. Setting
 * description raises flag 0x1 and invalidateAll sets 0x2. hasPendingBindings reads these flags,
 * and executeBindings only clears them, so the stored description never reaches a view here.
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

public class BenefitsSecondFragmentBindingImpl extends BenefitsSecondFragmentBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root;
        // these slot numbers must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefits_recycler_view, 1);
        sViewsWithIds.put(R.id.child_recycler_view, 2);
        sViewsWithIds.put(R.id.document_title, 3);
        sViewsWithIds.put(R.id.documents_title, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BenefitsSecondFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 counts the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BenefitsSecondFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the count of observable fields this binding tracks, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the inflated root carries; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setDescription is replaced by
                // 0x2; either way hasPendingBindings stays true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.description is accepted; any other id returns false so the caller knows the
        // variable does not exist here.
        if (BR.description == variableId) {
            setDescription((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(@Nullable java.lang.Object Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Raised under the lock that executeBindings uses to clear the flags, so a set and a
            // clear never interleave.
            mDirtyFlags |= 0x1L;
        }
        // Observers of description are told first, then a rebind is requested.
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next set or invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x2, so the binding reports
     * pending work from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
