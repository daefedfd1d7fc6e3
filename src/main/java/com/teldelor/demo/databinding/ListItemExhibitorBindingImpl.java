/*
 * Builds the concrete binding for list_item_exhibitor. The static table gives every view id a slot
 * number, and mapBindings fills an array with those slots while walking the inflated tree. The
 * private constructor casts each slot into the matching field of ListItemExhibitorBinding. The
 * layout has no variables or observables, so mDirtyFlags only records whether a rebind is pending,
 * and executeBindings does nothing but clear it.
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

public class ListItemExhibitorBindingImpl extends ListItemExhibitorBinding {

    /**
     * Null because no layout in this tree is bound through the include mechanism. The buttons view
     * is found by its id instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and ids take slots 1 to 11. For example, R.id.buttons_wrap maps to
        // 11, so bindings[11] is the view later handed to ListItemExhibitorButtonsBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_wrap_view, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_wrap, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.ribbon_new, 5);
        sViewsWithIds.put(R.id.second_field, 6);
        sViewsWithIds.put(R.id.stands_flex_box_view, 7);
        sViewsWithIds.put(R.id.tags_flexbox, 8);
        sViewsWithIds.put(R.id.third_field, 9);
        sViewsWithIds.put(R.id.wrapper, 10);
        sViewsWithIds.put(R.id.buttons_wrap, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemExhibitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root slot plus the eleven mapped ids. It sizes the array that the
        // private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemExhibitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. Slot 11 is null-checked before
        // the nested bind, which would otherwise receive a null view.
        super(bindingComponent, root, 0
            , (bindings[11] != null) ? ListItemExhibitorButtonsBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            );
        // The root sits at slot 0. Its tag is cleared after mapping, and then setRootTag stores
        // this binding on the root so that a later bind on the same view returns this instance.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the flag is never
        // read while half updated. The single bit 0x1 is this binding's only dirty state.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all bits set, so the binding counts as dirty even before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
