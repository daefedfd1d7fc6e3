/*
 * Concrete binding that maps thirteen views found by id into the parent's fields and tracks the
 * handler variable with a two-bit dirty mask. setVariable routes the handler id to setHandler,
 * which stores the value, sets bit 0x1, notifies property observers and requests a rebind;
 * invalidateAll sets bit 0x2, and executeBindings clears the mask without pushing anything to the
 * views.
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

public class ActivitySessionOndemandProfileBindingImpl extends ActivitySessionOndemandProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id is paired with its slot in the bindings array, category_container at 1 through
        // toolbar at 13, leaving index 0 for the root; mapBindings uses this table to place views
        // it finds by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_container, 1);
        sViewsWithIds.put(R.id.category_title, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.description_container, 4);
        sViewsWithIds.put(R.id.info_expand, 5);
        sViewsWithIds.put(R.id.info_text, 6);
        sViewsWithIds.put(R.id.session_logo_image, 7);
        sViewsWithIds.put(R.id.session_progress_bar, 8);
        sViewsWithIds.put(R.id.session_speakers_title, 9);
        sViewsWithIds.put(R.id.session_speakers_wrap, 10);
        sViewsWithIds.put(R.id.session_title, 11);
        sViewsWithIds.put(R.id.speakers_progress_bar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySessionOndemandProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root slot plus the thirteen mapped views, the highest index being
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySessionOndemandProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read bindings[1] to bindings[13] in the same order as the id table and the
        // parent constructor's parameters; changing one of the three without the others would fail
        // a cast or give a field the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits one bit above the handler's 0x1, so a full invalidation is kept apart
                // from a handler change, while hasPendingBindings treats either as pending.
                mDirtyFlags = 0x2L;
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
        // For example, setVariable(BR.handler, h) stores h and returns true, while any other id
        // changes nothing and returns false.
        if (BR.handler == variableId) {
            setHandler((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable java.lang.Object Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The bit is set under the same lock executeBindings takes to clear the mask, so a set
            // and a clear do not interleave.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that BR.handler changed before the rebind is requested.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit ends the pending state; no view reads the handler here, so the
            // value is only kept for getHandler.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initializers run after the super constructor, so invalidateAll in the constructor body
     * replaces this all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
