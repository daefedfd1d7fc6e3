/*
 * Binds an exhibitor recommendation card whose views are looked up once into fixed slots, with one
 * nested star_container_small binding kept in step with it. The static tables tell mapBindings
 * which view fills which slot, and the private constructor hands those slots to the parent's
 * fields. A 64-bit dirty mask, guarded by the instance lock, records what must be rebound.
 * Invalidation, the lifecycle owner and pending-work checks are all passed on to the nested
 * binding.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PagedRecommendationExhibitorItemBindingImpl extends PagedRecommendationExhibitorItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root card and 1 is the inner ConstraintLayout. The include
        // sits inside the view at slot 1 and fills slot 2 with its binding, and slots 3 to 9 hold
        // the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"star_container_small"},
            new int[] {2},
            new int[] {R.layout.star_container_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.ribbon_new, 4);
        sViewsWithIds.put(R.id.image_logo_container, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.sponsored, 9);
    }
    // views
    private final ConstraintLayout mboundView1;

    public PagedRecommendationExhibitorItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 10-element array laid out as the
        // tables describe, so this count must match the one given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PagedRecommendationExhibitorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the nested star binding, which
        // onFieldChange expects.
        super(bindingComponent, root, 1
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[3]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.databinding.StarContainerSmallBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested binding as field 0, so its changes reach onFieldChange and set flag
        // 0x1.
        setContainedBinding(this.starContainer);
        this.wrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) asks for a full rebind; assigning rather than OR-ing folds any
                // pending 0x1 into it.
                mDirtyFlags = 0x2L;
        }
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
        // A pass is also pending while the nested binding has work of its own, even when this mask
        // is 0.
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held: the value is ignored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding observes with the same owner.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerSmallBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerSmallBinding StarContainer, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags 0x2 after invalidateAll become 0x3 here. Returning true tells
                    // the base class the change matters, and executeBindings later clears the mask
                    // to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the work means a change arriving during the pass sets
            // a fresh bit.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only makes the nested binding run
        // its pending bindings now.
        executeBindingsOn(starContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): starContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
