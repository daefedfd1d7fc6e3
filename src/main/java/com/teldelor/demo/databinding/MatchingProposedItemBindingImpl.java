/*
 * Holds the fourteen id-tagged views of an inflated layout plus its root FrameLayout, and binds no
 * data to them. The public constructor scans the view tree with the id table, and the private one
 * casts each slot into the superclass fields and marks the binding dirty. Each rebind pass only
 * clears that flag.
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

public class MatchingProposedItemBindingImpl extends MatchingProposedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so these ids take slots 1 to 14; the array size of 15 given
        // to mapBindings must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wrap_view, 1);
        sViewsWithIds.put(R.id.logo_container, 2);
        sViewsWithIds.put(R.id.microphone_icon, 3);
        sViewsWithIds.put(R.id.proposed_categories_flexbox, 4);
        sViewsWithIds.put(R.id.proposed_categories_wrap, 5);
        sViewsWithIds.put(R.id.proposed_logo, 6);
        sViewsWithIds.put(R.id.proposed_person_company, 7);
        sViewsWithIds.put(R.id.proposed_person_location, 8);
        sViewsWithIds.put(R.id.proposed_person_position, 9);
        sViewsWithIds.put(R.id.proposed_person_title, 10);
        sViewsWithIds.put(R.id.proposed_progress_text, 11);
        sViewsWithIds.put(R.id.proposed_progress_wrap, 12);
        sViewsWithIds.put(R.id.proposed_text, 13);
        sViewsWithIds.put(R.id.tv_match_making_information_empty, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MatchingProposedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MatchingProposedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields. The casts follow the superclass parameter
        // order, and a view of another type in a slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored; every variable id, known or not, gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, after which hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll lowers it to 0x1 before any
     * pass can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
