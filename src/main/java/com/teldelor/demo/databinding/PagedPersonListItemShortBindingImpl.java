/*
 * Holds the views of the short person list item and keeps its included star container binding in
 * step with it. The constructor has mapBindings fill a ten-slot array from the inflated tree and
 * passes the child views and the star container binding to the base class. It then calls
 * invalidateAll so a first pass is queued. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the star container, so both bindings are refreshed together.
 * mDirtyFlags is read and written only under a lock on this object.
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

public class PagedPersonListItemShortBindingImpl extends PagedPersonListItemShortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the star_container layout, whose binding is stored
        // in slot 8 of the ten-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"star_container"},
            new int[] {8},
            new int[] {R.layout.star_container});
        // Maps each view id to its slot in the bindings array. Slots 0 and 8 are missing here
        // because they are the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_wrap, 3);
        sViewsWithIds.put(R.id.microphone_icon, 4);
        sViewsWithIds.put(R.id.moderator_icon, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.position, 7);
        sViewsWithIds.put(R.id.message_button, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PagedPersonListItemShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PagedPersonListItemShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Each slot is cast to the type the base
        // constructor expects, so a layout change that alters a view's class fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.starContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh. onFieldChange sets 1L << localFieldId, so with one
                // local field it uses bit 0.
                mDirtyFlags = 0x2L;
        }
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(starContainer);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
