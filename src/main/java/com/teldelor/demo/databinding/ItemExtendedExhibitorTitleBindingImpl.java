/*
 * Implements the extended exhibitor title binding by mapping the root and six id'd views into a
 * seven-slot array. It passes slots 1 to 6 to the parent constructor and keeps slot 0, the root
 * FrameLayout, in its own field. A single dirty-flag field ties invalidateAll, hasPendingBindings
 * and executeBindings together. No variables or observable fields exist, so a rebind only clears
 * that flag and leaves all views as inflated.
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

public class ItemExtendedExhibitorTitleBindingImpl extends ItemExtendedExhibitorTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exhibitor_location, 1);
        sViewsWithIds.put(R.id.exhibitor_stand, 2);
        sViewsWithIds.put(R.id.expand_button, 3);
        sViewsWithIds.put(R.id.image_wrap, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.tv_exhibitor_title, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemExtendedExhibitorTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExtendedExhibitorTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from sViewsWithIds. Slots 2 and 3 are both
        // MaterialButton, so swapping those two ids would compile and cast without error but
        // silently exchange exhibitorStand and expandButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag first, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this binding has only one dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while invalidateAll's bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes nothing, so it never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock and writes no view values.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initially all bits are set. The constructor's invalidateAll, which runs after this
     * initializer, lowers the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
