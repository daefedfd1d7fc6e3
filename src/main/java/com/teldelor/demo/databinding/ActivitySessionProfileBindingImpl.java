/*
 * Binds the session profile layout, a FrameLayout root plus six views found by id, to the view
 * fields of its abstract parent. The constructor maps the inflated tree into a seven-slot array,
 * hands slots 1 to 6 up to the superclass, keeps slot 0 as the root and marks everything dirty. No
 * variables are stored and no fields are observed, so each binding pass only clears the dirty
 * flags.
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

public class ActivitySessionProfileBindingImpl extends ActivitySessionProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 belongs to the root, so the ids
        // take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_expand, 1);
        sViewsWithIds.put(R.id.session_logo_image, 2);
        sViewsWithIds.put(R.id.sessionContentWrap, 3);
        sViewsWithIds.put(R.id.schedule_action_container, 4);
        sViewsWithIds.put(R.id.star_button_group, 5);
        sViewsWithIds.put(R.id.basket_button, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySessionProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus the six ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySessionProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match those in the static block, since each slot is cast to
        // the type of the field it fills.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[5]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    /**
     * All bits are set at start, so the binding reads as pending until a pass clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
