/*
 * Finds the views of schedule_blocked_time_item, builds the binding for the included
 * schedule_time_container layout, and keeps the two in step. The include table and the id table
 * steer mapBindings, and the private constructor casts the resulting slots. Invalidation, pending
 * checks, the lifecycle owner and executeBindings are each passed on to the child after this
 * binding handles its own flags. Bit 0x2 means a full invalidate, and bit 0x1 means the child
 * changed, which onFieldChange sets for local field 0.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ScheduleBlockedTimeItemBindingImpl extends ScheduleBlockedTimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized at 15 like the bindings array; only slot 1, infoContainer, holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include named schedule_time_container inside slot 1 is bound into slot 2 using the
        // schedule_time_container layout. The three arrays run in parallel, with one entry per
        // include.
        sIncludes.setIncludes(1, new String[]{"schedule_time_container"},
                        new int[]{2},
                        new int[]{R.layout.schedule_time_container});
        // Ids map to slots 3 to 14. Slots 0 to 2 hold the root, infoContainer and the include, and
        // none of them is in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.team_members_container, 4);
        sViewsWithIds.put(R.id.team_members_title, 5);
        sViewsWithIds.put(R.id.team_members_list, 6);
        sViewsWithIds.put(R.id.created_by_title, 7);
        sViewsWithIds.put(R.id.exhibitor_container, 8);
        sViewsWithIds.put(R.id.exhibitor_logo_wrapper, 9);
        sViewsWithIds.put(R.id.exhibitor_logo, 10);
        sViewsWithIds.put(R.id.exhibitor_title_tv, 11);
        sViewsWithIds.put(R.id.imageWrap, 12);
        sViewsWithIds.put(R.id.logo_container, 13);
        sViewsWithIds.put(R.id.image, 14);
    }

    public ScheduleBlockedTimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root, infoContainer, the include and 12 id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScheduleBlockedTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, for the child binding. The arguments follow the abstract
        // constructor's order, so the root card in slot 0 becomes blockedTimeWrapper and slot 2 is
        // cast to ScheduleTimeContainerBinding.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.teldelor.demo.databinding.ScheduleTimeContainerBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            );
        // Clears the tags on the two views that have no entry in the id table.
        this.blockedTimeWrapper.setTag(null);
        this.infoContainer.setTag(null);
        // Makes this binding the container of the child, so rebind requests from the child go
        // through this binding.
        setContainedBinding(this.scheduleTimeContainer);
        setRootTag(root);
        // Sets bit 0x2 and asks for the first rebind of both bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything as stale. Assigning the value rather than OR-ing it
                // also drops a pending 0x1, which is covered by the full invalidate.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the coming pass finds it dirty as
        // well.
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
        // Checked after the lock is released; the method returns true if either binding still has
        // work.
        if (scheduleTimeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the same lifecycle.
        scheduleTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the child binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleTimeContainer((com.teldelor.demo.databinding.ScheduleTimeContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleTimeContainer(com.teldelor.demo.databinding.ScheduleTimeContainerBinding ScheduleTimeContainer, int fieldId) {
        // fieldId 0 means the child changed as a whole. Any other field id leaves the flags
        // unchanged and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps a pending 0x2 full invalidate intact.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared even though no view of this layout is written, because the layout
        // has no expressions of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(scheduleTimeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleTimeContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
