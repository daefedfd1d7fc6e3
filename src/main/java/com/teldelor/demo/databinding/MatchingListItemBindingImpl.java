/*
 * Concrete matching_list_item binding that resolves its views once and manages an included
 * star_container binding as a child. mapBindings fills a ten-slot array: slot 0 is the root, slots
 * 1 to 8 come from sViewsWithIds, and slot 9 holds the StarContainerBinding created for the
 * include. Each dirty check and rebind also goes to that child. hasPendingBindings and
 * executeBindings consult starContainer, and invalidateAll and setLifecycleOwner pass through to
 * it. One local field, index 0, lets the child signal changes through onFieldChange.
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

public class MatchingListItemBindingImpl extends MatchingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 matches the bindings array size. setIncludes says that under slot 0, the root, the
        // star_container include is bound into slot 9 using R.layout.star_container.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"star_container"},
            new int[] {9},
            new int[] {R.layout.star_container});
        sViewsWithIds = new SparseIntArray();
        // Plain id-mapped views take slots 1 to 8. Slot 9 is not listed here because the include
        // entry above fills it.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.frame_layout2, 2);
        sViewsWithIds.put(R.id.matching_company, 3);
        sViewsWithIds.put(R.id.matching_logo, 4);
        sViewsWithIds.put(R.id.matching_position, 5);
        sViewsWithIds.put(R.id.matching_rank_text, 6);
        sViewsWithIds.put(R.id.matching_title, 7);
        sViewsWithIds.put(R.id.speaker_icon_wrap, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MatchingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the one observed slot, index 0, through which the included
        // binding can report changes.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers starContainer as a contained child binding of this one.
        setContainedBinding(this.starContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above local field 0, meaning the whole layout is dirty. The
                // include is invalidated too, so both rebind.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing, because this class has no
            // variable fields.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding shares it.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) are handled. The flag bit is 1 shifted by the field
        // index: for localFieldId 0, 1L << 0 sets 0x1, so after an invalidateAll the word would
        // read 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Changes to a single property are ignored and do not mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this one's flags are cleared.
        executeBindingsOn(starContainer);
    }
    /**
     * Starts with all bits set, so both field bit 0x1 and whole-layout bit 0x2 count as dirty
     * until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
