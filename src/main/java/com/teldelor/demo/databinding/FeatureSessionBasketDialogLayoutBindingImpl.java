/*
 * Concrete binding for the basket dialog layout. Its static table maps seven view ids to slots 1
 * through 7. mapBindings fills an eight-slot array with the root in slot 0, and the private
 * constructor hands the slots to the parent. With no variables or observed fields, executeBindings
 * only clears the single dirty flag set by invalidateAll.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FeatureSessionBasketDialogLayoutBindingImpl extends FeatureSessionBasketDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id basketTitleWrap lands in bindings[1] and is passed on as the
        // FrameLayout basketTitleWrap.
        sViewsWithIds.put(R.id.basketTitleWrap, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.basketContinueBtnWrap, 3);
        sViewsWithIds.put(R.id.basketContinueBtnTitle, 4);
        sViewsWithIds.put(R.id.basketBtnWrap, 5);
        sViewsWithIds.put(R.id.basketShoppingCartIcon, 6);
        sViewsWithIds.put(R.id.basketBtnTitle, 7);
    }

    public FeatureSessionBasketDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeatureSessionBasketDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the id table while argument order follows the parent's parameter
        // list, so each cast pairs an index with the matching field.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        // Only the root's tag is cleared; the other views were found by id.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Reports success for every id and stores nothing, since this class has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
