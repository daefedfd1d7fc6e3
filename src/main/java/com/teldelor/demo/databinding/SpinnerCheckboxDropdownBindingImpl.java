/*
 * Maps the checkbox dropdown row layout onto its three child views and a FrameLayout root.
 * mapBindings fills a four-slot array from sViewsWithIds. The private constructor passes the
 * button, checkbox and text slots to the superclass in its parameter order. A single dirty flag,
 * set by invalidateAll and cleared by executeBindings under synchronized(this), is the only state.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpinnerCheckboxDropdownBindingImpl extends SpinnerCheckboxDropdownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids after the root's slot 0 give the array size of 4.
        sViewsWithIds.put(com.teldelor.demo.R.id.checkbox_view, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.text_view, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.button_view, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SpinnerCheckboxDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private SpinnerCheckboxDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor: button_view (slot 3), then checkbox_view
        // (slot 1), then text_view (slot 2).
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[3]
            , (com.teldelor.demo.ui.views.CustomCheckBox) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        // The root is kept here rather than in the superclass, and its tag is cleared before
        // setRootTag stores the binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets the flag.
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
        // Returning false means observable changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
