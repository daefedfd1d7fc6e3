/*
 * Concrete binding for schedule_meeting_item that ties the included time container's binding to
 * its own. Static tables tell mapBindings where each view lands in an 11-slot array, and the
 * constructor casts those slots into the parent's fields. Invalidation, pending checks, execution
 * and the lifecycle owner are each applied here and then passed on to the nested binding.
 * mDirtyFlags is touched only under this instance's lock.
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

public class ScheduleMeetingItemBindingImpl extends ScheduleMeetingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 for the root, 1 to 8 and 10 for views with ids, and 9 for the include.
        // setIncludes places that include inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"schedule_time_container"},
            new int[] {9},
            new int[] {R.layout.schedule_time_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_participants_tv, 1);
        sViewsWithIds.put(R.id.header_wrapper, 2);
        sViewsWithIds.put(R.id.participants_other_container, 3);
        sViewsWithIds.put(R.id.participants_other_list, 4);
        sViewsWithIds.put(R.id.participants_other_title, 5);
        sViewsWithIds.put(R.id.participants_your_container, 6);
        sViewsWithIds.put(R.id.participants_your_list, 7);
        sViewsWithIds.put(R.id.participants_your_title, 8);
        sViewsWithIds.put(R.id.title_tv, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScheduleMeetingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScheduleMeetingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.teldelor.demo.databinding.ScheduleTimeContainerBinding) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as contained in this one; executeBindings below also runs
        // it explicitly through executeBindingsOn.
        setContainedBinding(this.scheduleTimeContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding itself, leaving bit 0x1 for the single local field
                // reported through onFieldChange.
                mDirtyFlags = 0x2L;
        }
        scheduleTimeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a check on this binding
        // covers the whole item.
        if (scheduleTimeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scheduleTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) is recorded. For localFieldId 0 this
                    // sets bit 0x1; any other fieldId returns false without marking anything.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the nested binding runs, so a change that arrives meanwhile
        // sets fresh bits instead of being wiped.
        executeBindingsOn(scheduleTimeContainer);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
