/*
 * Implements FragmentFilterableNewBinding by mapping the layout's fifteen id-carrying views plus
 * the root into one array and handing them to the base constructor in a fixed order. It keeps a
 * dirty-flag word guarded by synchronized(this): setViewModel sets bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings clears the word. hasPendingBindings reports whether any bit is still
 * set. Because executeBindings only clears the flags, a view model that is set is stored and
 * announced but never written into any view.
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

public class FragmentFilterableNewBindingImpl extends FragmentFilterableNewBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so for
        // example content_list_view lands in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional_button_wrap, 1);
        sViewsWithIds.put(R.id.content_list_view, 2);
        sViewsWithIds.put(R.id.content_progress_bar, 3);
        sViewsWithIds.put(R.id.coordinator_layout_view, 4);
        sViewsWithIds.put(R.id.empty_list_container, 5);
        sViewsWithIds.put(R.id.expand_btn, 6);
        sViewsWithIds.put(R.id.filter_by_button, 7);
        sViewsWithIds.put(R.id.filterable_root_layout, 8);
        sViewsWithIds.put(R.id.recommendation_container_view, 9);
        sViewsWithIds.put(R.id.recommendation_list_view, 10);
        sViewsWithIds.put(R.id.recommendation_title, 11);
        sViewsWithIds.put(R.id.sorting_button, 12);
        sViewsWithIds.put(R.id.supplement_app_bar, 13);
        sViewsWithIds.put(R.id.supplement_toolbar, 14);
        sViewsWithIds.put(R.id.top_view_wrap, 15);
    }
    /**
     * The layout's top-level FrameLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFilterableNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots, one for the root plus the fifteen mapped ids; an id that is not found
        // in the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFilterableNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, and each cast must match the
        // slot chosen in the static map.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag registers this binding on the root view, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock the setters and executeBindings use, so the
            // check never sees a torn update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the method returns false for any other id so the
        // caller knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit, then notifies property listeners and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags here is the whole binding pass, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set so the binding counts as dirty before invalidateAll narrows the word to
     * one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
