/*
 * Finds the views of the meeting-wizard schedule layout by id and holds a MeetingWizardViewModel
 * reference, but copies no values from it into any view. The constructor maps ten slots, with the
 * root FrameLayout at 0 and the ids in sViewsWithIds at 1 to 9, and then requests an initial pass.
 * executeBindings only clears the dirty bits, so hasPendingBindings turns false after each pass.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.meeting.wizard.MeetingWizardViewModel;

public class FragmentMeetingWizardScheduleBindingImpl extends FragmentMeetingWizardScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 9 for the views with ids; slot 0 is the root, kept in mboundView0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.schedule_container, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.dates_container, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.selectDayTitle, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.daysGridView, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.progress_bar_dates, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.selectTimeTitle, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.times_list_container, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.timesGridView, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.no_date_to_select, 9);
    }
    /**
     * bindings[0] is not among the views passed to the superclass, so it is held here and its tag
     * cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMeetingWizardScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingWizardScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved; onChangeViewModel handles slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit. Its only effect is that hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only id 31 is accepted and passed to setViewModel; any other id returns false.
        if (31 == variableId) {
            setViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setViewModel(@Nullable MeetingWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 sets bit 0x1 and returns true to ask for a rebind; every other id returns
     * false.
     */
    private boolean onChangeViewModel(MeetingWizardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes nothing to any view; it only resets the bits under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
