/*
 * Binds a four-view card item layout in the same way as the other item bindings. mapBindings fills
 * a five-slot array: the root first, then the ids from sViewsWithIds. The private constructor
 * passes the typed slots to the superclass and keeps the root card. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under synchronized(this), and nothing
 * else is bound.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocialTwitterItemBindingImpl extends SocialTwitterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots run 1 to 4 after the root's slot 0, which is why mapBindings is asked for 5
        // entries.
        sViewsWithIds.put(com.teldelor.demo.R.id.image, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.title, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.icon, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.text_posted, 4);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SocialTwitterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private SocialTwitterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order belongs to the superclass constructor. R.id.icon is slot 3 but is
        // passed first, and R.id.text_posted (slot 4) goes before R.id.title (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored and the root is tagged, so the scheduled rebind
        // sees a complete binding.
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
            // Any nonzero value counts as pending. This covers both the initial -1L and the 0x1
            // set by invalidateAll.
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
            // Clearing the flag is all this rebind does, because no variable or expression is
            // bound.
            mDirtyFlags = 0;
        }
    }
}
