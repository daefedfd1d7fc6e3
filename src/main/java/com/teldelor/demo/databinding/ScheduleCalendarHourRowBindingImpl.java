/*
 * Binds the calendar hour-row layout to its three views and keeps one dirty-flag word to report
 * whether a rebind is pending. The public constructor lets mapBindings collect the layout's views
 * into a three-slot array. The private constructor hands those slots to the superclass, clears the
 * tag on hourRowWrapView, ties the binding to the root and calls invalidateAll. No variables are
 * stored and no fields are observed, so executeBindings only resets the flag and a pass changes no
 * views.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public class ScheduleCalendarHourRowBindingImpl extends ScheduleCalendarHourRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // time_text fills slot 1 and divider_line slot 2 of the three-slot array, and slot 0 is
        // filled from the root view.
        sViewsWithIds.put(R.id.time_text, 1);
        sViewsWithIds.put(R.id.divider_line, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ScheduleCalendarHourRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    } private ScheduleCalendarHourRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View) bindings[2]
                , (FrameLayout) bindings[0]
                , (DefiniteTextView) bindings[1]
        );

        this.hourRowWrapView.setTag(null);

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

}
