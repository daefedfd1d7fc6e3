/*
 * Implements the sessions-list binding by mapping the inflated tree into seventeen slots: slot 0
 * is the root found by its binding tag, and slots 1 to 16 are views found by id. The typed views
 * go to the parent constructor in its parameter order. With no variables and no observed fields,
 * the dirty mask has a single meaningful bit (0x1, set by invalidateAll), and executeBindings does
 * nothing but clear it. hasPendingBindings therefore reports true only between an invalidation and
 * the next bind pass.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PagedFragmentSessionsListBindingImpl extends PagedFragmentSessionsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts, so mapBindings has no nested bindings to
        // create.
        sIncludes = null;
        // Each id's slot number decides which constructor argument it becomes; for example,
        // content_list_view goes to slot 9, which the constructor passes as contentListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_wrap_view, 1);
        sViewsWithIds.put(R.id.coordinatorLayoutView, 2);
        sViewsWithIds.put(R.id.supplement_app_bar, 3);
        sViewsWithIds.put(R.id.supplement_toolbar, 4);
        sViewsWithIds.put(R.id.banner_fragment_container, 5);
        sViewsWithIds.put(R.id.recommendation_container_view, 6);
        sViewsWithIds.put(R.id.recommendation_title, 7);
        sViewsWithIds.put(R.id.recommendation_list_view, 8);
        sViewsWithIds.put(R.id.content_list_view, 9);
        sViewsWithIds.put(R.id.expandBtn, 10);
        sViewsWithIds.put(R.id.top_view_wrap, 11);
        sViewsWithIds.put(R.id.days_container, 12);
        sViewsWithIds.put(R.id.days_view, 13);
        sViewsWithIds.put(R.id.empty_text, 14);
        sViewsWithIds.put(R.id.days_progress_bar, 15);
        sViewsWithIds.put(R.id.content_progress_bar, 16);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PagedFragmentSessionsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the root slot plus the sixteen id slots listed above; a new id in the table
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PagedFragmentSessionsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Only the root was located by tag, so it is the only view whose binding tag is cleared.
        this.filterableRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, so after construction the only pending bit is 0x1.
                mDirtyFlags = 0x1L;
        }
        // Schedules a bind pass; executeBindings then simply clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is inside the lock so it sees the value written by invalidateAll or
            // executeBindings on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole bind pass, since no view here takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
}
