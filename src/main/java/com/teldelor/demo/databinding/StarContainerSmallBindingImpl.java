/*
 * Concrete binding for the star_container_small layout. A static table places star_button,
 * star_progress and fav_animation in slots 1 to 3, and the group view takes slot 0. The slots are
 * cast into StarContainerSmallBinding's constructor order. Because nothing is data-bound, the
 * dirty flag only tracks whether a requested rebind has run.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import com.teldelor.demo.R;

public class StarContainerSmallBindingImpl extends StarContainerSmallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes must stay below the count of 4 passed to mapBindings, or the array would be too
        // small.
        sViewsWithIds.put(R.id.star_button, 1);
        sViewsWithIds.put(R.id.star_progress, 2);
        sViewsWithIds.put(R.id.fav_animation, 3);
    }

    public StarContainerSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StarContainerSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order (slots 3, 1, 0, 2), not ascending slot
        // order.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[1]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Clearing the group's tag after mapping leaves it without the marker used to find it.
        this.starButtonGroup.setTag(null);
        setRootTag(root);
        // The first invalidateAll makes the binding pending and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The lock makes this read see the value last written by invalidateAll or
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The binding has no variables, so it reports success without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 marks the pass done; hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones counts as pending before the constructor's invalidateAll sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
