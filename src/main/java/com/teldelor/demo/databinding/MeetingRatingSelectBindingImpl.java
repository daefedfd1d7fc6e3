/*
 * Connects the meeting rating select layout to its view fields. The public constructor has
 * mapBindings walk the root view into a seven-slot array: slot 0 holds the root LinearLayout and
 * slots 1 to 6 hold the views listed in sViewsWithIds. The private constructor casts those slots
 * into the view fields of MeetingRatingSelectBinding. One dirty bit in mDirtyFlags runs the rebind
 * cycle: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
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

public class MeetingRatingSelectBindingImpl extends MeetingRatingSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these slot numbers must match
        // the indexes the private constructor reads; for example, R.id.person_logo goes to slot 2,
        // which is cast to UniversalExternalImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_container, 1);
        sViewsWithIds.put(R.id.person_logo, 2);
        sViewsWithIds.put(R.id.person_name, 3);
        sViewsWithIds.put(R.id.text_edit, 4);
        sViewsWithIds.put(R.id.text_field_layout, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeetingRatingSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: one root slot plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeetingRatingSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single dirty bit, under the same lock
                // that executeBindings uses to clear it.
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
            // Only clears the dirty bit because there is no view value to write, so
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs field initializers before the constructor body, so the
     * invalidateAll call in the constructor still replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
