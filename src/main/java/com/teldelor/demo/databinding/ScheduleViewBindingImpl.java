/*
 * Maps the schedule screen layout into eight slots: a ConstraintLayout root in slot 0, kept
 * privately, and seven views located by id in slots 1 to 7, which are passed to
 * ScheduleViewBinding. The ids name a left panel, a top panel and a content panel along with their
 * scroll views. There are no variables or observed fields, so binding only sets and clears one
 * dirty bit.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class ScheduleViewBindingImpl extends ScheduleViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot's type must match the cast used in the constructor. For example, slot 5 is
        // cast to NestedScrollView and slot 6 to ObservableHorizontalScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.leftPanelScroll, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.leftPanel, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.topPanelScroll, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.topPanel, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentPanelScrollExternal, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentPanelScrollInternal, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentPanel, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScheduleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass and starts with contentPanel from slot 7, so
        // it does not match slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.teldelor.demo.ui.ObservableHorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.teldelor.demo.ui.ObservableHorizontalScrollView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit; nothing else is tracked.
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
            // Clearing the flags completes the pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
