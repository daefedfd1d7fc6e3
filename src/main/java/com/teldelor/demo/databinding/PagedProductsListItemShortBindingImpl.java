/*
 * Links the short product list item's views to their binding and keeps the included star container
 * binding in step. The constructor has mapBindings fill seven slots, passes the six child objects
 * to the base class, and then calls invalidateAll to queue a first pass. mDirtyFlags is the only
 * pending-work state, and it is touched only while holding this object's lock. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the star container, so
 * the two bindings are invalidated, checked and run together.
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

public class PagedProductsListItemShortBindingImpl extends PagedProductsListItemShortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes star_container, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"star_container"},
            new int[] {5},
            new int[] {R.layout.star_container});
        // Slots 1 to 4 and 6 come from view ids. Slot 0 is the root and slot 5 the include, so
        // neither is listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_wrap, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.wrapper, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PagedProductsListItemShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must match IncludedLayouts and cover slot 6, which holds the card wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PagedProductsListItemShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared. Casting each slot is what ties the layout's view
        // classes to the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.starContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full refresh. Field changes use 1L << localFieldId, which is bit 0
                // for the single local field.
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
        // A pending pass in the included binding also counts, so true can come back while
        // mDirtyFlags is 0.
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
        // Keeps the included binding on the same lifecycle owner as this binding.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(starContainer);
    }
    /**
     * Starts all set and is replaced by 0x2 in the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
