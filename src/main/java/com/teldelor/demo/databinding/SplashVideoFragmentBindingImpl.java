/*
 * Binds the splash video fragment layout, whose ConstraintLayout root, video view and image
 * container go straight to the superclass. mapBindings fills a three-slot array with the root in
 * slot 0. Unlike the item bindings, the root stays in the superclass as containerVideoView, so no
 * mboundView0 field is kept. Rebind state lives in mDirtyFlags and is handled the same way: set by
 * invalidateAll, cleared by executeBindings.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SplashVideoFragmentBindingImpl extends SplashVideoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // video_view and splash_image_container take slots 1 and 2, so mapBindings needs 3
        // entries.
        sViewsWithIds.put(com.teldelor.demo.R.id.video_view, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.splash_image_container, 2);
    }
    private long mDirtyFlags = -1L;

    public SplashVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private SplashVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed in as a view field of the superclass rather than kept
        // locally.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[1]
            );
        // The root is reached through the superclass field, which is only set once super has
        // returned.
        this.containerVideoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L. hasPendingBindings stays true until executeBindings
                // resets the value to 0.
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
            // With nothing bound, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
