/*
 * Binds the views of a grid item layout and passes binding work on to one nested star-container
 * binding. The static tables tell mapBindings which slot of a 10-element array each view goes
 * into: slot 0 is the root card, slot 1 is the inner ConstraintLayout that hosts the include, slot
 * 2 is the included binding, and slots 3 to 9 are views found by id. The constructor hands these
 * slots to the superclass, registers the nested binding as contained, and then calls
 * invalidateAll. setVariable stores nothing, so executeBindings only clears the flags and runs the
 * nested binding's pending work.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExhibitorGridExtraItemBindingImpl extends ExhibitorGridExtraItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count passed to mapBindings. The include is declared under slot 1,
        // the ConstraintLayout, and its binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"star_container_small"},
            new int[] {2},
            new int[] {com.teldelor.demo.R.layout.star_container_small});
        // Views reached only by id get fixed slots 3 to 9. For example, header lands in slot 4,
        // which the constructor passes as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.header_wrapper, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.header, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.ribbon_new, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.image_logo_container, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.image, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.name, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.location, 9);
    }
    /**
     * Every bit starts set, so the binding counts as dirty before the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ExhibitorGridExtraItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array according to the two tables; the private
        // constructor then reads views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExhibitorGridExtraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the nested star container, which
        // onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.teldelor.demo.databinding.StarContainerSmallBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the include as contained is what routes its changes back here as local field
        // 0.
        setContainedBinding(this.starContainer);
        this.wrapper.setTag(null);
        setRootTag(root);
        // This runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 marks a full invalidation and replaces any
                // earlier 0x1 set by onChangeStarContainer.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both refresh on the next pass.
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts in either place: own flags first, under the lock, then the nested
        // binding.
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, yet every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the nested binding observes with the same lifecycle as this
        // one.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the star container, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerSmallBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerSmallBinding starContainer, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id of
        // the nested binding is ignored.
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
            // The flags are cleared before the work runs, so a change arriving during execution
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is running the nested binding's
        // pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(starContainer);
    }
}
