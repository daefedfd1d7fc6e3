/*
 * Ties a card-shaped item layout to six child views and tracks whether a rebind is pending. The
 * public constructor calls the data binding library's mapBindings, which collects the root plus
 * the ids in sViewsWithIds into a seven-slot array. The private constructor then hands those slots
 * to the superclass as typed views. A single dirty-flag field, guarded by synchronized(this), is
 * set by invalidateAll and cleared by executeBindings. No layout variable or observable field is
 * bound.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocialItemBindingImpl extends SocialItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
        // numbers run 1 to 6 and the size passed to mapBindings is 7; adding an id here means
        // raising that size too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.image, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.title, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.text, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.post_wrap, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.icon, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.text_posted, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private long mDirtyFlags = -1L;

    public SocialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private SocialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not the slot order.
        // R.id.icon sits in slot 5, so bindings[5] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        // Slot 0 is always the root that mapBindings was given, so this cast only holds while the
        // layout's root element is a MaterialCardView.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root, so later lookups on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing finer to track. executeBindings
                // resets it to 0, and hasPendingBindings reports true until then.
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
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
