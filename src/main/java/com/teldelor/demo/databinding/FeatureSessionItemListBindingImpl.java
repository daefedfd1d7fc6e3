/*
 * Turns an inflated session list item, including its embedded schedule_container layout, into
 * typed view references. The static tables tell mapBindings which of 45 array slots each view
 * lands in. The constructor casts those slots into the base class fields and wires the embedded
 * binding in as a child. One dirty-flag word, read and written under the instance lock, records
 * whether a binding pass is pending, and the embedded binding is invalidated, queried, given the
 * lifecycle owner and executed together with this one.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FeatureSessionItemListBindingImpl extends FeatureSessionItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings with 45 slots: the root, the include host, the embedded
        // binding, and 42 id-mapped views at indexes 3 through 44.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The view in slot 1 hosts the schedule_container include and its binding goes into slot
        // 2; the three arrays are read in parallel, so they must keep the same length and order.
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"schedule_container"},
            new int[] {2},
            new int[] {R.layout.schedule_container});
        // Maps each view id to its slot; the constructor reads the same indexes back, so a number
        // changed here must be changed in the casts too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.category_wrapper, 6);
        sViewsWithIds.put(R.id.category_title, 7);
        sViewsWithIds.put(R.id.live_card, 8);
        sViewsWithIds.put(R.id.live_image, 9);
        sViewsWithIds.put(R.id.llInfoBlock, 10);
        sViewsWithIds.put(R.id.sessionTitle, 11);
        sViewsWithIds.put(R.id.basket_button, 12);
        sViewsWithIds.put(R.id.goto_session_button, 13);
        sViewsWithIds.put(R.id.exhibitor_container, 14);
        sViewsWithIds.put(R.id.exhibitor_logo_wrapper, 15);
        sViewsWithIds.put(R.id.exhibitor_logo, 16);
        sViewsWithIds.put(R.id.exhibitor_title, 17);
        sViewsWithIds.put(R.id.exhibitor_location, 18);
        sViewsWithIds.put(R.id.paid_container, 19);
        sViewsWithIds.put(R.id.price, 20);
        sViewsWithIds.put(R.id.labels_wrapper, 21);
        sViewsWithIds.put(R.id.in_basket_btn, 22);
        sViewsWithIds.put(R.id.booked_tv, 23);
        sViewsWithIds.put(R.id.is_over_marker, 24);
        sViewsWithIds.put(R.id.date_title, 25);
        sViewsWithIds.put(R.id.time_title, 26);
        sViewsWithIds.put(R.id.time_local_title, 27);
        sViewsWithIds.put(R.id.day_alert_text, 28);
        sViewsWithIds.put(R.id.location_title, 29);
        sViewsWithIds.put(R.id.type_title, 30);
        sViewsWithIds.put(R.id.tags, 31);
        sViewsWithIds.put(R.id.speakers_moderators_wrapper, 32);
        sViewsWithIds.put(R.id.speakers_container, 33);
        sViewsWithIds.put(R.id.speakers_title, 34);
        sViewsWithIds.put(R.id.speakersList, 35);
        sViewsWithIds.put(R.id.moderators_container, 36);
        sViewsWithIds.put(R.id.moderators_title, 37);
        sViewsWithIds.put(R.id.moderators_list, 38);
        sViewsWithIds.put(R.id.contacts_container, 39);
        sViewsWithIds.put(R.id.contacts_title, 40);
        sViewsWithIds.put(R.id.contacts_list, 41);
        sViewsWithIds.put(R.id.sponsors_container, 42);
        sViewsWithIds.put(R.id.sponsors_title, 43);
        sViewsWithIds.put(R.id.sponsors_list, 44);
    }


    /**
     * Bit 0x1 marks a change reported by the embedded schedule binding and bit 0x2 a full
     * invalidation; starting at -1L (all bits set) means the binding counts as pending even before
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FeatureSessionItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the slot array using both tables; the
        // private constructor then reads the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FeatureSessionItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, whose only entry (id 0) is the embedded
        // schedule binding handled in onFieldChange; arguments are positional, so their order must
        // match the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[40]
            , (android.widget.FrameLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[25]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.ImageButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[29]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (com.teldelor.demo.databinding.ScheduleContainerBinding) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[43]
            , (com.google.android.flexbox.FlexboxLayout) bindings[31]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[30]
            );
        // Clears the tags the mapping step used to find these views, which have no entry in the id
        // table.
        this.buttonsWrapper.setTag(null);
        this.content.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding and it is run from executeBindings.
        setContainedBinding(this.scheduleGroup);
        // Stores this binding on the root view so it can be looked up from the view later, then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: a pending 0x1 becomes 0x2, because a full
                // invalidation covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request so the same pass also rebinds it.
        scheduleGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or else if the embedded binding reports
            // pending work; the lock only guards the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, and nothing is stored, since this class
        // has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the embedded binding observes with the same owner as its host.
        scheduleGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the embedded schedule binding, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleGroup((com.teldelor.demo.databinding.ScheduleContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleGroup(com.teldelor.demo.databinding.ScheduleContainerBinding ScheduleGroup, int fieldId) {
        // Field id 0 means the child reported a change to all of its properties, which sets bit
        // 0x1 and returns true to request a rebind; a specific property id returns false.
        if (fieldId == 0) {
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
            // Flags are cleared before the child runs, so a change arriving mid-pass sets a bit
            // again for the next pass; e.g. 0x2 after invalidateAll, 0x3 after a child change, 0
            // here.
            mDirtyFlags = 0;
        }
        // This binding applies no values of its own; the pass only runs the embedded binding's
        // pending work.
        executeBindingsOn(scheduleGroup);
    }
}
