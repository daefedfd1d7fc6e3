/*
 * Binds the Land variant of the on-demand session item layout, with the same behaviour as the
 * default variant but a different set of views. Its 32-slot table adds the center_line guideline
 * and the tagsContainer view and leaves out descriptionWrap and persons_container, so those two
 * fields are null while this class is in use. mapBindings fills the slots from the root, the
 * constructor casts them into the base class fields, and one dirty-flag word marks whether a
 * binding pass is still pending.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FeatureSessionOnDemandItemBindingLandImpl extends FeatureSessionOnDemandItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        // center_line takes slot 1 and shifts the later views, e.g. category_title is slot 3 here
        // but 2 in the default variant, so slot numbers cannot be copied between the two classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_line, 1);
        sViewsWithIds.put(R.id.category_wrapper, 2);
        sViewsWithIds.put(R.id.category_title, 3);
        sViewsWithIds.put(R.id.live_card, 4);
        sViewsWithIds.put(R.id.live_image, 5);
        sViewsWithIds.put(R.id.play_wrapper, 6);
        sViewsWithIds.put(R.id.play_icon, 7);
        sViewsWithIds.put(R.id.logo_image_container, 8);
        sViewsWithIds.put(R.id.logo_image, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.exhibitor_container, 12);
        sViewsWithIds.put(R.id.exhibitor_logo_wrapper, 13);
        sViewsWithIds.put(R.id.exhibitor_logo, 14);
        sViewsWithIds.put(R.id.exhibitor_title, 15);
        sViewsWithIds.put(R.id.exhibitor_location, 16);
        sViewsWithIds.put(R.id.description, 17);
        sViewsWithIds.put(R.id.tagsContainer, 18);
        sViewsWithIds.put(R.id.tags, 19);
        sViewsWithIds.put(R.id.speakers_container, 20);
        sViewsWithIds.put(R.id.speakers_title, 21);
        sViewsWithIds.put(R.id.speakersList, 22);
        sViewsWithIds.put(R.id.moderators_container, 23);
        sViewsWithIds.put(R.id.moderators_title, 24);
        sViewsWithIds.put(R.id.moderators_list, 25);
        sViewsWithIds.put(R.id.contacts_container, 26);
        sViewsWithIds.put(R.id.contacts_title, 27);
        sViewsWithIds.put(R.id.contacts_list, 28);
        sViewsWithIds.put(R.id.sponsors_container, 29);
        sViewsWithIds.put(R.id.sponsors_title, 30);
        sViewsWithIds.put(R.id.sponsors_list, 31);
    }


    /**
     * -1L before the constructor's invalidateAll, 0x1 after it, and 0 after each binding pass.
     */
    private long mDirtyFlags = -1L;

    public FeatureSessionOnDemandItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 32 slots, indexes 0 to 31, with slot 0 holding the root found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FeatureSessionOnDemandItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed (count 0); the nulls go to descriptionWrap and personsContainer,
        // which have no entry in this id table, while centerLine and tagsContainer get slots 1 and
        // 18.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.FrameLayout) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (android.widget.LinearLayout) null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[30]
            , (com.google.android.flexbox.FlexboxLayout) bindings[19]
            , (com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout) bindings[18]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            );
        // The root's tag is cleared after mapping, then the binding is stored on the root and a
        // first pass is scheduled.
        this.content.setTag(null);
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
        // Pending until the first binding pass clears the flags, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
