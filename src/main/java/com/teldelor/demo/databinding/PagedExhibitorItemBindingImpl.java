/*
 * Implements the exhibitor-item binding by mapping the inflated view tree into an array of eleven
 * slots and handing the typed views to the parent constructor. The layout binds no variables of
 * its own; its only bound state is the included star_container binding. A 64-bit dirty mask,
 * guarded by synchronized(this), records whether a full refresh (0x2) or a change in starContainer
 * (0x1) is pending. executeBindings clears the mask and then forces the child binding to run its
 * own pending work. invalidateAll and setLifecycleOwner are forwarded to the child so both
 * bindings stay in step.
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

public class PagedExhibitorItemBindingImpl extends PagedExhibitorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same eleven slots that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 (topContainer) holds an include of star_container, whose binding is placed in
        // slot 2, the index the constructor reads for starContainer.
        sIncludes.setIncludes(1, 
            new String[] {"star_container"},
            new int[] {2},
            new int[] {com.teldelor.demo.R.layout.star_container});
        // Views found by id go into slots 3 to 10; slots 0 to 2 are reached through layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ribbon_new, 3);
        sViewsWithIds.put(R.id.imageWrap, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.text_container, 6);
        sViewsWithIds.put(R.id.name_txt, 7);
        sViewsWithIds.put(R.id.location_txt, 8);
        sViewsWithIds.put(R.id.standsFlexBoxView, 9);
        sViewsWithIds.put(R.id.tags_flexbox, 10);
    }

    /**
     * Every bit set, so before the constructor calls invalidateAll the binding already reports
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public PagedExhibitorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the slot array; for example, the view with id
        // name_txt ends up at index 7 because of the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PagedExhibitorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local field id 0, which onFieldChange routes to
        // starContainer.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Tagged views have their binding tags cleared once they are captured; ids were used for
        // the other slots, so they need no clearing.
        this.content.setTag(null);
        // Links the included binding to this one so that starContainer is rebound through this
        // binding rather than on its own.
        setContainedBinding(this.starContainer);
        this.topContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 child change is folded into this
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, otherwise a full refresh would leave the star container
        // showing old values.
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first; the child is only asked when nothing is pending
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so LiveData it observes follows the same lifecycle as this
        // item.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; every other id falls through and
                // reports no change.
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerBinding StarContainer, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; other field ids from the
        // child are left for it to handle.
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
            // Cleared before the child runs, so a change raised while it runs sets a fresh bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now instead of waiting for its own scheduled pass.
        executeBindingsOn(starContainer);
    }
}
