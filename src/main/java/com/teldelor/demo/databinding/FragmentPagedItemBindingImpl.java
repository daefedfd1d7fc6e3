/*
 * Binds fragment_paged_item, whose root ConstraintLayout contains ten views with ids and one
 * included star_container layout. The included layout gets its own StarContainerBinding, and this
 * binding registers it as observed field 0. When the nested binding reports a change to field 0,
 * onFieldChange sets dirty bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to the nested binding, so the two are refreshed together. Bit
 * 0x2 marks a full rebind of this binding.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class FragmentPagedItemBindingImpl extends FragmentPagedItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 matches the slot count used by mapBindings. setIncludes attaches to slot 0, the
        // root: the tag star_container there is bound with layout star_container into slot 1, so
        // that slot holds a binding and not a plain view.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"star_container"},
            new int[] {1},
            new int[] {com.teldelor.demo.R.layout.star_container});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 11, because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.imageWrap, 2);
        sViewsWithIds.put(R.id.logo_container, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.microphone_icon, 5);
        sViewsWithIds.put(R.id.moderator_icon, 6);
        sViewsWithIds.put(R.id.personCheckedIcon, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.company, 9);
        sViewsWithIds.put(R.id.position, 10);
        sViewsWithIds.put(R.id.standsFlexBoxView, 11);
    }

    public FragmentPagedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the include and the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPagedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed slot, local field 0, for starContainer.
        super(bindingComponent, root, 1
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links starContainer to this binding so that its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.starContainer);
        this.wrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and drops any pending 0x1. The nested binding is invalidated separately
                // on the next line, so no change is lost.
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
        // Pending work in the nested binding also counts, even when this binding's own flags are
        // 0.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding follows the same lifecycle as this one.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed slot, and it belongs to starContainer.
            case 0 :
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerBinding StarContainer, int fieldId) {
        // fieldId values other than 0 return false and leave the flags unchanged.
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // The OR keeps any bit already set. For example, 0x2 becomes 0x3 and a
                        // full rebind stays pending.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change it raises during its
            // run sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this rebind.
        executeBindingsOn(starContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): starContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
