/*
 * Concrete binding for the schedule container that wires its two views from a two-slot array and
 * keeps one dirty-flag word to report pending work. The public constructor lets mapBindings
 * collect the views. The private one passes them to the superclass, clears the group's tag,
 * attaches the binding to the root and calls invalidateAll, which sets the flag and requests a
 * rebind. executeBindings then only resets the flag to zero, because setVariable stores nothing
 * and onFieldChange never reports a change.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.ScheduleProgressGroup;

public class ScheduleContainerBindingImpl extends ScheduleContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only schedule_button has a fixed slot (1); slot 0 is filled from the root, which is cast
        // below to ScheduleProgressGroup.
        sViewsWithIds.put(R.id.schedule_button, 1);
    }

    private long mDirtyFlags = -1L;

    public ScheduleContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    } private ScheduleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (StateIconButton) bindings[1]
                , (ScheduleProgressGroup) bindings[0]
        );

        this.scheduleButtonGroup.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the instance lock, the same lock hasPendingBindings reads it
        // under.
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
