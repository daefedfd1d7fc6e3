/*
 * Connects the speaker list item layout to its eleven child views and keeps a pending-rebind flag.
 * The public constructor uses mapBindings to gather the root and the listed ids into a twelve-slot
 * array. The private constructor hands the slots to SpeakerListItemBinding in the order its
 * constructor declares and keeps the root ConstraintLayout. mDirtyFlags is the only mutable state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it, each under
 * synchronized(this).
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpeakerListItemBindingImpl extends SpeakerListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow document order in the layout, from 1 to 11 after the root's slot 0.
        // Twelve is therefore the array size given to mapBindings.
        sViewsWithIds.put(com.teldelor.demo.R.id.flLogo, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.image, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.cvMicrophone, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.name, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.secondField, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.thirdField, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.standsFlexBoxView, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_button_wrap, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_button, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_progress, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SpeakerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private SpeakerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is routed to the matching superclass parameter. cvMicrophone is slot 4 but
        // comes first, and star_button (slot 10) is passed before star_button_wrap (slot 9)
        // because of the alphabetical order of the parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[10]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            );
        // The root is a ConstraintLayout here, unlike the card-rooted item bindings. Changing the
        // layout's root element means changing this cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored and the root is tagged, so the scheduled rebind
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L with one bit. Either value makes hasPendingBindings
                // true until executeBindings runs.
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
            // No variable id is read or stored here, so any id is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the same lock that invalidateAll takes, so hasPendingBindings never reads
            // a half-written long.
            mDirtyFlags = 0;
        }
    }
}
