/*
 * Maps the basket dialog layout's eight views into slots and hands them to the parent's fields. It
 * observes nothing and evaluates no expressions, so a binding pass only clears a one-bit dirty
 * mask.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PagedSessionBasketDialogLayoutBindingImpl extends PagedSessionBasketDialogLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so every slot holds a plain view.
        sIncludes = null;
        // Slots 1 to 7 come from these ids; slot 0 is the root RelativeLayout, which the parent
        // stores as content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basketTitleWrap, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.basketContinueBtnWrap, 3);
        sViewsWithIds.put(R.id.basketContinueBtnTitle, 4);
        sViewsWithIds.put(R.id.basketBtnWrap, 5);
        sViewsWithIds.put(R.id.basketShoppingCartIcon, 6);
        sViewsWithIds.put(R.id.basketBtnTitle, 7);
    }

    public PagedSessionBasketDialogLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the seven id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PagedSessionBasketDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange returns false.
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
        // Clears the tag left on the root for mapping; setRootTag then stores this binding on the
        // root view.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, marks a full rebind as pending; hasPendingBindings reports
                // true until executeBindings clears it.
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
        // Accepts any id and stores nothing; true is returned every time.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
