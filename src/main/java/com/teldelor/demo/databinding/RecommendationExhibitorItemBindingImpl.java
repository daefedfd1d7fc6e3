/*
 * Wires the ten child views of the recommendation_exhibitor_item layout to this binding. The
 * static table maps each view id to an array slot from 1 to 10, and the constructor casts those
 * slots in the order the base constructor expects. With no variables and no observed fields, the
 * dirty mask holds a single bit that invalidateAll sets and executeBindings clears without writing
 * to any view.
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

public class RecommendationExhibitorItemBindingImpl extends RecommendationExhibitorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must line up with the cast indexes below: buttons_wrap is slot 1 and
        // arrives as bindings[1], wrapper is slot 10 and arrives as bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_wrap, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_logo_container, 3);
        sViewsWithIds.put(R.id.location, 4);
        sViewsWithIds.put(R.id.location_button, 5);
        sViewsWithIds.put(R.id.meeting_button, 6);
        sViewsWithIds.put(R.id.message_button, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.star_button_wrap, 9);
        sViewsWithIds.put(R.id.wrapper, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RecommendationExhibitorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecommendationExhibitorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            );
        // Throws ClassCastException if the layout root is not a FrameLayout; the plain tag is
        // cleared before setRootTag links the root back to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, as there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a bit set on another thread by invalidateAll is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask; the ten view fields are left exactly as inflated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set; this initializer runs before the constructor body, whose invalidateAll
     * call then narrows the mask to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
