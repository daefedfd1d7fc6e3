/*
 * Binds the default variant of the on-demand session item layout, which has no included layouts
 * and applies no bound values. A 32-slot table maps each view id to an index, mapBindings fills
 * the array from the root, and the constructor casts the slots into the base class fields, passing
 * null for the two views this variant lacks. The dirty-flag word only tracks whether a binding
 * pass is still pending, because executeBindings does nothing beyond clearing it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FeatureSessionOnDemandItemBindingImpl extends FeatureSessionOnDemandItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout embeds no other binding layout, so mapBindings has no include
        // slots to fill.
        sIncludes = null;
        // Slot 0 is kept for the root, which is found by tag, so id-mapped views run from 1 to 31,
        // giving 32 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_wrapper, 1);
        sViewsWithIds.put(R.id.category_title, 2);
        sViewsWithIds.put(R.id.live_card, 3);
        sViewsWithIds.put(R.id.live_image, 4);
        sViewsWithIds.put(R.id.play_wrapper, 5);
        sViewsWithIds.put(R.id.play_icon, 6);
        sViewsWithIds.put(R.id.logo_image_container, 7);
        sViewsWithIds.put(R.id.logo_image, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.exhibitor_container, 11);
        sViewsWithIds.put(R.id.exhibitor_logo_wrapper, 12);
        sViewsWithIds.put(R.id.exhibitor_logo, 13);
        sViewsWithIds.put(R.id.exhibitor_title, 14);
        sViewsWithIds.put(R.id.exhibitor_location, 15);
        sViewsWithIds.put(R.id.descriptionWrap, 16);
        sViewsWithIds.put(R.id.description, 17);
        sViewsWithIds.put(R.id.tags, 18);
        sViewsWithIds.put(R.id.persons_container, 19);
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
     * Starts with all bits set (-1L); invalidateAll narrows it to 0x1 and executeBindings clears
     * it to 0, and these are the only values it takes.
     */
    private long mDirtyFlags = -1L;

    public FeatureSessionOnDemandItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must be one more than the highest index in sViewsWithIds, or the casts below
        // would read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FeatureSessionOnDemandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false; the two nulls are centerLine and tagsContainer, which this variant's id table
        // does not map.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[30]
            , (com.google.android.flexbox.FlexboxLayout) bindings[18]
            , (com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout) null
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            );
        // Clears the tag used to find the root during mapping, then records this binding on the
        // root and schedules the first pass.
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
        // True from construction until the first executeBindings, and again after each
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
        // Any id and value is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
