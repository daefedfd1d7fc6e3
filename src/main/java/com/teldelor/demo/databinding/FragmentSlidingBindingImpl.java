/*
 * Fills the view fields declared by FragmentSlidingBinding from an inflated fragment_sliding tree
 * and tracks whether a rebind is pending. The public constructor maps the tree into an 11-slot
 * array: slot 0 is the root CoordinatorLayout, and slots 1 to 10 come from the id table built in
 * the static block. The private constructor casts each slot to its field type. The class has no
 * variables and no observed fields, so the dirty flag is only set by invalidateAll and cleared by
 * executeBindings, and a bind pass writes to no view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentSlidingBindingImpl extends FragmentSlidingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.bigIcon goes to
        // slot 8, which the private constructor casts to MaterialIconTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_wrapper, 1);
        sViewsWithIds.put(R.id.slidingTabs, 2);
        sViewsWithIds.put(R.id.supplementViewWrap, 3);
        sViewsWithIds.put(R.id.slidingViewpager, 4);
        sViewsWithIds.put(R.id.slidingNoDataText, 5);
        sViewsWithIds.put(R.id.slidingProgressBar, 6);
        sViewsWithIds.put(R.id.bigIconView, 7);
        sViewsWithIds.put(R.id.bigIcon, 8);
        sViewsWithIds.put(R.id.standardBottomSheet, 9);
        sViewsWithIds.put(R.id.bottom_sheet_fragment, 10);
    }

    public FragmentSlidingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 11: the root at slot 0 plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSlidingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.teldelor.demo.fragments.sliding.FullWidthTabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tag the root view carried into mapBindings once the root has been captured as
        // content.
        this.content.setTag(null);
        // Attaches this binding to the root view, so later lookups on that view find it.
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value makes hasPendingBindings return true.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as invalidateAll so the two stay consistent across
            // threads; no view values are bound, so this reset is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
