/*
 * Maps the time container layout: the root LinearLayout in slot 0 becomes infoTimeContainer, and
 * four ids fill slots 1 to 4. Nothing is observed and there are no variables. The single dirty bit
 * is set by invalidateAll and cleared by executeBindings, which writes no view. When this layout
 * is included in a session item, the parent binding invalidates it, checks whether it has pending
 * bindings and runs its pending bindings.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class ScheduleTimeContainerBindingImpl extends ScheduleTimeContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4, plus the root in slot 0, give the count of 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.location_title, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_title, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_local_title, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_text, 4);
    }

    public ScheduleTimeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduleTimeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the list item, the root is handed to the superclass as infoTimeContainer from
        // slot 0 instead of being kept privately. dayAlertText comes from slot 4, the last id
        // mapped.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root view.
        this.infoTimeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit; the parent's invalidateAll reaches this method too.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Clearing the flags is the whole pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
