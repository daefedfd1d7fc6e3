/*
 * Binds the views of the exhibitor_item layout and passes binding work on to one nested
 * star-container binding. The static tables tell mapBindings where each view lands in an
 * 11-element array: slot 0 is the root LinearLayout, slot 1 is the ConstraintLayout that hosts the
 * include, slot 2 is the included binding, and slots 3 to 10 are views found by id. The
 * constructor casts the slots into the superclass fields, registers the nested binding, and calls
 * invalidateAll to mark everything dirty and schedule a rebind. No variable is stored, so
 * executeBindings only clears the flags and runs the nested binding.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExhibitorItemBindingImpl extends ExhibitorItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the count given to mapBindings. The include sits under slot 1,
        // topContainer, and its binding fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"star_container"},
            new int[] {2},
            new int[] {com.teldelor.demo.R.layout.star_container});
        // Slots 3 to 10 come from ids. For example, name_txt maps to slot 7, which the constructor
        // passes as nameTxt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.ribbon_new, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.image, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.text_container, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.name_txt, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_txt, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.standsFlexBoxView, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.tags_flexbox, 10);
    }
    /**
     * All bits start set, so the binding is dirty until invalidateAll narrows the flags to 0x2 and
     * a later executeBindings clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ExhibitorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExhibitorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, the star container at id 0. The slot order here
        // must follow the superclass parameter order, for example 8 before 7 because locationTxt
        // precedes nameTxt.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.content.setTag(null);
        // Makes the include's changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.starContainer);
        this.topContainer.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: 0x2 stands for a full invalidation, and any earlier 0x1 is
                // dropped.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated with this one, so both refresh together.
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
        // Reports pending work if this binding or the nested one has any.
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so both observe with one lifecycle.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the star container; other ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerBinding starContainer, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1 and returns true; other fields of
        // the nested binding are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the work runs, so a change made during it dirties the
            // binding again.
            mDirtyFlags = 0;
        }
        // Nothing of its own to apply; this only flushes the nested binding's pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(starContainer);
    }
}
