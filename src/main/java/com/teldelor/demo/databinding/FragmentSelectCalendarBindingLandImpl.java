/*
 * A second implementation of FragmentSelectCalendarBinding that behaves like
 * FragmentSelectCalendarBindingImpl. It maps six slots: the root, the included loader binding and
 * four views by id. Invalidation, pending checks, the lifecycle owner and execution all cascade to
 * the nested loader binding, while its own pass only clears the dirty flag.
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

public class FragmentSelectCalendarBindingLandImpl extends FragmentSelectCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; the include registered under slot 0 puts the loader_calendar binding
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"loader_calendar"},
            new int[] {1},
            new int[] {R.layout.loader_calendar});
        // Ids go to slots 2 to 5 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.select_calendar_title, 3);
        sViewsWithIds.put(R.id.select_calendar_synchronize, 4);
        sViewsWithIds.put(R.id.calendar_list, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSelectCalendarBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must reach the highest index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCalendarBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the tables; calendar_list was mapped to 5, so bindings[5]
        // becomes the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (LoaderCalendarBinding) bindings[1]
            );
        // Needs this.loader already set by super; registers this binding as the loader's container
        // for rebind routing.
        setContainedBinding(this.loader);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag that let mapBindings locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and cascades the invalidation to the loader.
        invalidateAll();
    }

    /**
     * Marks the include dirty before scheduling the parent, so one pass covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        loader.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask first, then the included loader binding; either one pending
     * makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The loader receives the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears this mask, then executes the loader's pending bindings in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loader);
    }
    /**
     * Dirty mask; only bit 0x1 is ever set after construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
