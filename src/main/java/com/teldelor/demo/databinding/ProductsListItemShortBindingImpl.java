/*
 * Wires the products_list_item_short views to this binding and tracks the description variable
 * with a bit mask. The static table maps seven view ids to array slots 1 to 7, and the constructor
 * casts those slots in the order the base constructor expects. setVariable routes BR.description
 * to setDescription. Dirty bits are set by invalidateAll and setDescription and cleared by
 * executeBindings, which writes nothing to the views.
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

public class ProductsListItemShortBindingImpl extends ProductsListItemShortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the cast index in the private constructor: image is slot 1
        // and arrives as bindings[1], description is slot 7 and arrives as bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.image_wrap, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.product_star_icon_wrap_view, 4);
        sViewsWithIds.put(R.id.star_button, 5);
        sViewsWithIds.put(R.id.wrapper, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ProductsListItemShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductsListItemShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit and 0x1 marks description as changed; after
                // construction the mask is 0x2, setDescription makes it 0x3, and executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a bit set on another thread by setDescription or
            // invalidateAll is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.description == variableId) {
            setDescription((java.lang.Object) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(@Nullable java.lang.Object Description) {
        // The value is stored before notifyPropertyChanged, so observers reading getDescription
        // see the new value; the bit is set under the same lock that hasPendingBindings and
        // executeBindings take.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits without using mDescription, so the description TextView is not
            // updated here.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
