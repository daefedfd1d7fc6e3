/*
 * Implements the scanned-sort binding: the root TextView is the only mapped view, and its text
 * comes from sortItem.name.orderName. setSortItem stores the item, sets dirty bit 0x1, notifies
 * listeners and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the mask under the lock, then, if either bit is set, follows the null-checked property chain and
 * writes the result to the TextView. For example, after construction the mask is 0x2; setSortItem
 * raises it to 0x3, and the next pass sees a non-zero 0x3 mask, sets the text and leaves the mask
 * 0.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PagedItemDialogScannedSortBindingImpl extends PagedItemDialogScannedSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table: the single TextView is found through its binding tag as
        // slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set at first, so the binding reports pending work before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PagedItemDialogScannedSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PagedItemDialogScannedSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The TextView's binding tag is cleared once it has been captured.
        this.sortItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-refresh bit, so a pending 0x1 is covered by
                // it.
                mDirtyFlags = 0x2L;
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
        // Only this variable id is accepted; it is the same id setSortItem passes to
        // notifyPropertyChanged.
        if (27 == variableId) {
            setSortItem((com.teldelor.demo.barcode.dialogpaged.ScannedSortModelPaged) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false so the caller knows the
            // variable was not used.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortItem(@Nullable com.teldelor.demo.barcode.dialogpaged.ScannedSortModelPaged SortItem) {
        // The field is written before the dirty bit is set, so a bind pass triggered by this call
        // reads the new item.
        this.mSortItem = SortItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that the sort item changed, then schedules the text
        // update.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setSortItem call arriving mid-pass sets
        // a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sortItemOrderSortItemName = null;
        com.teldelor.demo.barcode.dialogpaged.ScannedSortModelPaged sortItem = mSortItem;

        // Mask 0x3 covers both the item bit and the full-refresh bit, so either one recomputes the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or a null name leaves the text value null instead of throwing.
                if (sortItem != null) {
                    // read sortItem.name
                    com.teldelor.demo.barcode.Constants.ScannedSortEnum sortItemName = sortItem.getName();

                    if (sortItemName != null) {
                        // read sortItem.name.orderName
                        sortItemOrderSortItemName = sortItemName.getOrderName();
                    }
                }
        }
        // Uses the same mask test as above, so the text is written only when it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sortItemText, sortItemOrderSortItemName);
        }
    }
}
