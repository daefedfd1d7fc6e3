/*
 * Concrete binding for schedule_meeting_item_list_small. Static tables place the root at slot 0
 * and the fifteen views with ids at slots 1 to 15 of a 16-slot array, and the constructor casts
 * each slot into the parent's fields. mDirtyFlags uses two bits: setModel sets 0x1 and
 * invalidateAll sets 0x2, and executeBindings clears both under the same lock. setVariable is the
 * generic entry point that routes the model id to setModel.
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

public class ScheduleMeetingItemListSmallBindingImpl extends ScheduleMeetingItemListSmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot; the super call below reads the same slots, so a
        // slot number changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_time, 1);
        sViewsWithIds.put(R.id.event_time_icon, 2);
        sViewsWithIds.put(R.id.local_time, 3);
        sViewsWithIds.put(R.id.local_time_icon, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.logo_wrap, 6);
        sViewsWithIds.put(R.id.meeting_card_wrap, 7);
        sViewsWithIds.put(R.id.meeting_location, 8);
        sViewsWithIds.put(R.id.meeting_title, 9);
        sViewsWithIds.put(R.id.meeting_type_view, 10);
        sViewsWithIds.put(R.id.session_title, 11);
        sViewsWithIds.put(R.id.event_time_container, 12);
        sViewsWithIds.put(R.id.local_time_container, 13);
        sViewsWithIds.put(R.id.day_alert_container, 14);
        sViewsWithIds.put(R.id.day_alert_text, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScheduleMeetingItemListSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15, which is used for dayAlertText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScheduleMeetingItemListSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.model is accepted; any other id leaves the binding untouched and returns false,
        // telling the caller the variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable java.lang.Object Model) {
        // The field is written before the flag is set, so a rebind triggered by the request below
        // sees the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.model on this binding are notified first, and then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
