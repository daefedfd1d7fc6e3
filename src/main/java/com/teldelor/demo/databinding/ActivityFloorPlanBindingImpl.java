/*
 * Concrete binding for activity_floor_plan. A static table assigns the sixteen child view ids to
 * slots 1 to 16, and mapBindings fills a seventeen-slot array whose slot 0 is the
 * CoordinatorLayout root. The constructor casts each slot into the parameter order of the abstract
 * class, which differs from slot order. It then clears the root's layout tag, ties the binding to
 * the root and schedules a first rebind. No variables or observed fields exist, so executeBindings
 * only clears the dirty flags.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public class ActivityFloorPlanBindingImpl extends ActivityFloorPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers drive the indexes read in the constructor. For example,
        // bottom_sheet_fragment is put at 12, so bindings[12] becomes the first argument and fills
        // bottomSheetFragment.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.destination_block, 2);
        sViewsWithIds.put(R.id.origin, 3);
        sViewsWithIds.put(R.id.mask_origin, 4);
        sViewsWithIds.put(R.id.destination, 5);
        sViewsWithIds.put(R.id.mask_destination, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_start_route, 8);
        sViewsWithIds.put(R.id.route_waiting_hint, 9);
        sViewsWithIds.put(R.id.route_type, 10);
        // This id is written in camel case, unlike the others, and must match the layout exactly
        // for the lookup to find the view.
        sViewsWithIds.put(R.id.standardBottomSheet, 11);
        sViewsWithIds.put(R.id.bottom_sheet_fragment, 12);
        sViewsWithIds.put(R.id.info_container, 13);
        sViewsWithIds.put(R.id.error_container, 14);
        sViewsWithIds.put(R.id.error_text, 15);
        sViewsWithIds.put(R.id.retry_button, 16);
    }

    public ActivityFloorPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sized 17 as sixteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFloorPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's field order, not slot order. For example,
        // btnCancel reads bindings[7] because btn_cancel was put at 7, while mapCoordinator reads
        // bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        // The root is exposed as mapCoordinator, so it is used here in place of a separate root
        // field to clear the layout tag that mapBindings already read.
        this.mapCoordinator.setTag(null);
        setRootTag(root);
        // Requested last, after every field and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; there are no variables or fields to track
                // separately.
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
            // No binding expressions exist, so resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds every bit until the constructor's invalidateAll narrows it to 1, and it reads 0 after
     * executeBindings. hasPendingBindings returns true whenever it is nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
