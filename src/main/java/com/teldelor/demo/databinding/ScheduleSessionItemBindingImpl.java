/*
 * Binds a session item layout, whose views sit in numbered slots of one array, together with one
 * nested binding for an included time container. The nested binding is registered as an observed
 * child. Construction maps the views, registers the child, stores the binding on the root and
 * marks everything dirty. Invalidation, pending-binding checks, the lifecycle owner and execution
 * are all passed on to the child as well. A whole-object change reported by the child sets bit 0x1
 * of the dirty flags, and invalidateAll sets bit 0x2. executeBindings clears both bits and runs
 * the child's pending bindings, and no data variables are stored.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import com.teldelor.demo.BR;

public class ScheduleSessionItemBindingImpl extends ScheduleSessionItemBinding {

    /**
     * Says that the view in slot 1 holds an include tagged schedule_time_container, whose binding
     * goes into slot 2. The size 22 matches the slot count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"schedule_time_container"},
            new int[] {2},
            new int[] {com.teldelor.demo.R.layout.schedule_time_container});
        // Maps view ids to slots 3 through 21. Slot 0 is the root, and slots 1 and 2 come from
        // tags and the include table, so each slot from 0 to 21 is filled by exactly one source.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.title_tv, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_container, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_logo_wrapper, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_logo, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_title_tv, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_location, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakers_moderators_wrapper, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakers_container, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakers_title, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakersList, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_container, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_title, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_list, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacts_container, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacts_title, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacts_list, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_container, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_title, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_list, 21);
    }

    public ScheduleSessionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns a 22-slot array, with each
        // located view, or the included binding, at its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ScheduleSessionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which gives the included binding field id 0 in
        // onFieldChange. The arguments follow the superclass parameter order, not slot order: the
        // first comes from slot 16, and the root card is slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (com.teldelor.demo.databinding.ScheduleTimeContainerBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view, so the view no longer carries a
        // binding marker.
        this.headerWrapper.setTag(null);
        // Registers the included binding as local field 0, so its change notifications arrive
        // through onFieldChange.
        setContainedBinding(this.scheduleTimeContainer);
        this.sessionWrapper.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because it calls
        // scheduleTimeContainer.invalidateAll and then schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing, so a pending 0x1 from the child is
                // replaced; the child is invalidated directly on the next line anyway.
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
        // Pending work in the included binding counts as pending here too, because executeBindings
        // runs it.
        if (scheduleTimeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any variable id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both bindings observe under one lifecycle.
        scheduleTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so every other id falls through to
                // false.
                return onChangeScheduleTimeContainer((com.teldelor.demo.databinding.ScheduleTimeContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleTimeContainer(com.teldelor.demo.databinding.ScheduleTimeContainerBinding ScheduleTimeContainer, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1; any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change arriving
            // during the child's pass sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass as this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(scheduleTimeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleTimeContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
