/*
 * Fills the seven view fields of the checkable list layout from an array found by id, and keeps
 * the root FrameLayout in a private field. There are no variables or observed fields, so a rebind
 * only clears the single dirty bit set at construction.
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

public class MeetinMemberCheckableListitemBindingImpl extends MeetinMemberCheckableListitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 7 after the root at slot 0, which gives the array size 8 used
        // below.
        sViewsWithIds.put(R.id.check_icon, 1);
        sViewsWithIds.put(R.id.check_wrap, 2);
        sViewsWithIds.put(R.id.close_button_view, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.title, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MeetinMemberCheckableListitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MeetinMemberCheckableListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass parameter order; a mismatched view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass sees every field already set.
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
            // Any nonzero flag means a scheduled pass has not yet run.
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
            // No views are written; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
