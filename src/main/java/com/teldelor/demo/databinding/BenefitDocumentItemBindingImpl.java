/*
 * Binds a single list row view: mapBindings finds the documentTitle text view and the root frame,
 * and the row has no variables, so rebinding only clears a pending flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

public class BenefitDocumentItemBindingImpl extends BenefitDocumentItemBinding  {

    /**
     * Null because the row includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * documentTitle is in slot 1, and slot 0 holds the root, which gives the array size of 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.documentTitle, 1);
    }
    /**
     * Kept only here, not in the parent; it is read from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BenefitDocumentItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BenefitDocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the tag mapBindings used to find this root once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding as pending and schedules its first rebind.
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
            // True until executeBindings sets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind here only clears the flag, as no expressions exist.
            mDirtyFlags = 0;
        }
    }
}
