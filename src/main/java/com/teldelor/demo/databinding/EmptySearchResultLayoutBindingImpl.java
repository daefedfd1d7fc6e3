/*
 * Concrete binding for empty_search_result_layout. It finds the layout's views once, using a
 * static table from view id to array slot, and hands them to the parent's typed fields. It then
 * runs a dirty-flag cycle with no bound expressions. The constructor tags the root, marks the
 * binding dirty and asks for a rebind. executeBindings only clears the flag, so hasPendingBindings
 * turns false after the first pass.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class EmptySearchResultLayoutBindingImpl extends EmptySearchResultLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 holds the root, so numbering starts
        // at 1; for example, empty_clear_filters_btn is stored in slot 5 and read back as
        // bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_icon_wrapper, 1);
        sViewsWithIds.put(R.id.empty_icon, 2);
        sViewsWithIds.put(R.id.empty_title_tv, 3);
        sViewsWithIds.put(R.id.empty_text_tv, 4);
        sViewsWithIds.put(R.id.empty_clear_filters_btn, 5);
    }

    public EmptySearchResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 6-element array: the root plus the five ids in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptySearchResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the parent
        // constructor's order, not slot order, so the container comes from bindings[0] and the
        // card from bindings[1].
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            );
        // Removes the tag that the inflated root carries, then setRootTag attaches this binding to
        // the root so the binding can later be retrieved from the view.
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is a single thing to refresh. requestRebind
                // schedules executeBindings and does not run it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes made by invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method returns true for every id.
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
            // Clearing the flags is the only work done, so hasPendingBindings reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
