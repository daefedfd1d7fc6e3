/*
 * Fills the success screen from its two variables. Slots 1 to 4 of the mapBindings array hold the
 * four ids in the static table, and slot 0 holds the root FrameLayout. setCalendarName and
 * setIsGoogle each store a value, mark their own dirty bit and queue a rebind. executeBindings
 * then clears the flags and writes the description text and the label of the open-calendar button.
 * Variables set by id through setVariable reach the same setters.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class FragmentSyncCalendarSuccessBindingImpl extends FragmentSyncCalendarSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids must keep these slots, because the constructor casts slots 1 and 2 to TextView
        // and slots 3 and 4 to Button.
        sViewsWithIds.put(R.id.no_success_title, 1);
        sViewsWithIds.put(R.id.no_success_description, 2);
        sViewsWithIds.put(R.id.go_to_calendar_btn, 3);
        sViewsWithIds.put(R.id.back_to_schedule_btn, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSyncCalendarSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSyncCalendarSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which writes the description and button label even if neither
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the calendar name, 0x2 for the Boolean and 0x4 for a full
                // refresh; assigning 0x4 drops the variable bits, since executeBindings writes
                // both views on every pass anyway.
                mDirtyFlags = 0x4L;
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
        // Maps the two BR ids to their setters; a value of the wrong type throws
        // ClassCastException, null passes through, and any other id returns false.
        if (BR.calendar_name == variableId) {
            setCalendarName((java.lang.String) variable);
        }
        else if (BR.isGoogle == variableId) {
            setIsGoogle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalendarName(@Nullable java.lang.String calendarName) {
        this.mCalendarName = calendarName;
        synchronized(this) {
            // The OR keeps other pending bits; for example, after setIsGoogle has left 0x2, this
            // makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the calendar_name property are told before the rebind is queued.
        notifyPropertyChanged(BR.calendar_name);
        super.requestRebind();
    }

    public void setIsGoogle(@Nullable java.lang.Boolean isGoogle) {
        this.mIsGoogle = isGoogle;
        synchronized(this) {
            // Sets bit 0x2 alone, leaving 0x1 and 0x4 as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isGoogle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the fields are read, so a setter that runs after this point
            // sets a new bit and queues another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String calendarName = mCalendarName;
        // safeUnbox turns null into false, so an unset flag gives the calendar_open_outlook label.
        boolean isGoogle = androidx.databinding.ViewDataBinding.safeUnbox(mIsGoogle);
        android.content.res.Resources res = getRoot().getResources();
        // The resources come from the root view, so the text follows that view's configuration;
        // calendarName is the single format argument.
        this.noSuccessDescription.setText(res.getString(R.string.calendar_sync_success_description, calendarName));
        // For example, mIsGoogle true gives R.string.calendar_open_google, while false or null
        // gives R.string.calendar_open_outlook.
        this.goToCalendarBtn.setText(isGoogle ? R.string.calendar_open_google : R.string.calendar_open_outlook);
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
