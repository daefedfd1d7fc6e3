/*
 * Builds the result screen from two included layouts and keeps them in step with the outer
 * binding. The static IncludedLayouts table tells mapBindings to bind the failure layout into slot
 * 1 and the success layout into slot 2, under the root at slot 0. The constructor registers both
 * as contained bindings. Invalidation, pending checks, the lifecycle owner and rebinding are each
 * forwarded to both children, so a caller can drive the whole screen through this one object.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class FragmentSyncCalendarResultBindingImpl extends FragmentSyncCalendarResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the bindings array: the root plus two includes. setIncludes(0, ...) says
        // both includes sit inside the view at slot 0, and it pairs each layout name with its slot
        // and layout id by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"fragment_sync_calendar_no_success", "fragment_sync_calendar_success"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_sync_calendar_no_success, R.layout.fragment_sync_calendar_success});
        // No plain view here needs a slot; only the two includes are exposed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSyncCalendarResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSyncCalendarResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentSyncCalendarNoSuccessBinding) bindings[1]
            , (FragmentSyncCalendarSuccessBinding) bindings[2]
            );
        // Registering each child makes this binding its container, so a rebind request from a
        // child is routed up to this binding.
        setContainedBinding(this.syncNoSuccess);
        setContainedBinding(this.syncSuccess);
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
        // The own flag is set first, then each child is marked dirty so the next pass refreshes
        // all three.
        syncNoSuccess.invalidateAll();
        syncSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending when either child still has work, even if this binding's
        // own flags are clear.
        if (syncNoSuccess.hasPendingBindings()) {
            return true;
        }
        if (syncSuccess.hasPendingBindings()) {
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
        // Both children get the same owner as this binding, so lifecycle-aware observation matches
        // across the screen.
        super.setLifecycleOwner(lifecycleOwner);
        syncNoSuccess.setLifecycleOwner(lifecycleOwner);
        syncSuccess.setLifecycleOwner(lifecycleOwner);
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
        // Runs each child's pending bindings in the same pass, the failure layout first and then
        // the success layout.
        executeBindingsOn(syncNoSuccess);
        executeBindingsOn(syncSuccess);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
