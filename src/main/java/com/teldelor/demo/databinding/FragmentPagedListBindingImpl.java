/*
 * Binds the paged list screen. The constructor has the view tree scanned into a 25-slot array
 * using the static id table, and passes slots 1 to 24 to the superclass as named views. The
 * variables orderAscending and orderName can be set directly or by id through setVariable, and
 * each setter stores the value, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the mask under the lock, then writes orderName into the sorting
 * button when that bit or the full-invalidate bit is set.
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

public class FragmentPagedListBindingImpl extends FragmentPagedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these puts, from 1 for additional_button to 24 for view_type_btn;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.additional_button, 1);
        sViewsWithIds.put(R.id.additional_button_view, 2);
        sViewsWithIds.put(R.id.additional_button_wrap, 3);
        sViewsWithIds.put(R.id.banner_fragment_container, 4);
        sViewsWithIds.put(R.id.clear_filter_btn, 5);
        sViewsWithIds.put(R.id.content_list_view, 6);
        sViewsWithIds.put(R.id.content_progress_bar, 7);
        sViewsWithIds.put(R.id.coordinator_layout_view, 8);
        sViewsWithIds.put(R.id.empty_list_container, 9);
        sViewsWithIds.put(R.id.filter_by_button, 10);
        sViewsWithIds.put(R.id.filterable_root_layout, 11);
        sViewsWithIds.put(R.id.found_container, 12);
        sViewsWithIds.put(R.id.founded_items_tv, 13);
        sViewsWithIds.put(R.id.founded_progress_bar, 14);
        sViewsWithIds.put(R.id.sorting_button, 15);
        sViewsWithIds.put(R.id.supplement_app_bar, 16);
        sViewsWithIds.put(R.id.supplement_container, 17);
        sViewsWithIds.put(R.id.supplement_toolbar, 18);
        sViewsWithIds.put(R.id.top_custom_view, 19);
        sViewsWithIds.put(R.id.top_list_container_view, 20);
        sViewsWithIds.put(R.id.top_list_recycler_view, 21);
        sViewsWithIds.put(R.id.top_list_title, 22);
        sViewsWithIds.put(R.id.top_view_wrap, 23);
        sViewsWithIds.put(R.id.view_type_btn, 24);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPagedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPagedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, for example slot 15, sorting_button, as
        // a DefiniteButton; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[24]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, above 0x1 for orderAscending and 0x2 for
                // orderName.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variable ids come from BR; any other id leaves both values untouched and makes the
        // method return false.
        if (BR.orderAscending == variableId) {
            setOrderAscending((Boolean) variable);
        }
        else if (BR.orderName == variableId) {
            setOrderName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderAscending(@Nullable Boolean OrderAscending) {
        this.mOrderAscending = OrderAscending;
        synchronized(this) {
            // Bit 0x1 marks orderAscending; executeBindings tests no expression against it, so
            // this change alone updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderAscending);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are merged into one pass.
        super.requestRebind();
    }

    public void setOrderName(@Nullable String OrderName) {
        this.mOrderName = OrderName;
        synchronized(this) {
            // Bit 0x2 marks orderName, which executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a setter that runs during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderName = mOrderName;
        // 0x6 is 0x2 for orderName plus 0x4 for full invalidation: after setOrderName the mask is
        // 0x2, and 0x2 & 0x6 is nonzero, while a mask of only 0x1 gives zero and skips the write.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortingButton, orderName);
        }
    }
    /**
     * Starts all ones; the constructor's invalidateAll replaces that with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
