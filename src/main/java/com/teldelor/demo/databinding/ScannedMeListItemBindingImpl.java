/*
 * Finds the views of the scanned_me_list_item layout in an inflated tree and hands them to the
 * abstract binding, then runs the usual dirty-flag cycle with nothing to bind. The static id table
 * tells mapBindings which array slot each id-bearing view goes to, and the private constructor
 * casts each slot to its field type. The rebind methods only set and clear one flag, because the
 * layout declares no variables or observed fields.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ScannedMeListItemBindingImpl extends ScannedMeListItemBinding  {

    /**
     * There are no include tags, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the indices run from 1 to 17 and the array size passed below must be at least 18.
        // Each index must agree with the cast in the private constructor; for example, R.id.title
        // is slot 9, which becomes the title DefiniteTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.container_flow, 2);
        sViewsWithIds.put(R.id.imageWrap, 3);
        sViewsWithIds.put(R.id.logo_container, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.microphone_icon, 6);
        sViewsWithIds.put(R.id.moderator_icon, 7);
        sViewsWithIds.put(R.id.top_container, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.position, 10);
        sViewsWithIds.put(R.id.company, 11);
        sViewsWithIds.put(R.id.accountRoles, 12);
        sViewsWithIds.put(R.id.exhibitor_container, 13);
        sViewsWithIds.put(R.id.exhibitor_img_container, 14);
        sViewsWithIds.put(R.id.exhibitor_img, 15);
        sViewsWithIds.put(R.id.badge_time, 16);
        sViewsWithIds.put(R.id.divider, 17);
    }
    /**
     * The root LinearLayout from slot 0; it is kept only so its tag can be cleared, since the
     * abstract class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Fills all 18 slots (the root plus 17 ids) in one mapBindings pass, then hands the array to
     * the private constructor.
     */
    public ScannedMeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields, with the slots in the parameter order of the abstract constructor
     * rather than in slot order; for instance, accountRoles comes from slot 12 and topContainer
     * from slot 8.
     */
    private ScannedMeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root, which has no entry in the id table.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 0x1 and asks for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it under the lock keeps hasPendingBindings and
                // executeBindings consistent across threads.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written, because the layout has no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
