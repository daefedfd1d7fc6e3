/*
 * Concrete binding for activity_exhibitor_profile. A static table maps the eight view ids to slots
 * 1 to 8, and mapBindings fills a nine-slot array whose slot 0 is the FrameLayout root. The
 * constructor casts each slot to its field type, tags the root and schedules a first rebind.
 * Because nothing is observed and no variables exist, executeBindings only clears the dirty flags.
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

public class ActivityExhibitorProfileBindingImpl extends ActivityExhibitorProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the indexes the constructor reads. For example,
        // categories_container at 8 becomes bindings[8], which is passed as the last argument and
        // cast to SubjectTagsExpandedFrameLayout.
        sViewsWithIds.put(R.id.expand_btn, 1);
        sViewsWithIds.put(R.id.image_wrap, 2);
        sViewsWithIds.put(R.id.tags_flexbox, 3);
        sViewsWithIds.put(R.id.tags_expand_btn, 4);
        sViewsWithIds.put(R.id.matchmaking_container, 5);
        sViewsWithIds.put(R.id.custom_fields_list, 6);
        sViewsWithIds.put(R.id.expand_matchmaking_btn, 7);
        sViewsWithIds.put(R.id.categories_container, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityExhibitorProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sized 9 as eight mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, which here matches slot order 1 to 8.
        // A changed slot number above must be changed here as well.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so the rebind is requested only after every field and the root tag are set.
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
     * Holds every bit until the constructor's invalidateAll sets it to 1. executeBindings resets
     * it to 0, and any nonzero value means a rebind is still pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
