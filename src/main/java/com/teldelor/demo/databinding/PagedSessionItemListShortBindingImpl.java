/*
 * Binds the short session list item by filling 34 slots in one tree walk. Slot 0 is the root
 * FrameLayout and slots 1 to 33 are the views with ids. The constructor passes those views to the
 * parent's fields in the parent's parameter order. It observes no fields and evaluates no
 * expressions, so its dirty mask has one flag that invalidateAll sets and executeBindings clears.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PagedSessionItemListShortBindingImpl extends PagedSessionItemListShortBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slot holds a nested binding.
        sIncludes = null;
        // Each index here must match the bindings[] index read in the constructor below; for
        // example, add_to_calendar_button at 16 becomes the parent's first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(R.id.sessionTitle, 2);
        sViewsWithIds.put(R.id.live_card, 3);
        sViewsWithIds.put(R.id.live_image, 4);
        sViewsWithIds.put(R.id.date_container, 5);
        sViewsWithIds.put(R.id.date_icon, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.time_container, 8);
        sViewsWithIds.put(R.id.time_icon, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.location_container, 11);
        sViewsWithIds.put(R.id.location_icon, 12);
        sViewsWithIds.put(R.id.location_text, 13);
        sViewsWithIds.put(R.id.sessionStarWrapView, 14);
        sViewsWithIds.put(R.id.add_to_calendar_group, 15);
        sViewsWithIds.put(R.id.add_to_calendar_button, 16);
        sViewsWithIds.put(R.id.add_to_calendar_progress, 17);
        sViewsWithIds.put(R.id.basket_button_group, 18);
        sViewsWithIds.put(R.id.basket_button, 19);
        sViewsWithIds.put(R.id.basket_progress, 20);
        sViewsWithIds.put(R.id.added_to_calendar_group, 21);
        sViewsWithIds.put(R.id.added_to_calendar_button, 22);
        sViewsWithIds.put(R.id.added_to_calendar_progress, 23);
        sViewsWithIds.put(R.id.goto_session_group, 24);
        sViewsWithIds.put(R.id.goto_session_button, 25);
        sViewsWithIds.put(R.id.goto_session_progress, 26);
        sViewsWithIds.put(R.id.in_the_basket_container, 27);
        sViewsWithIds.put(R.id.in_the_basket_check_icon, 28);
        sViewsWithIds.put(R.id.in_the_basket_text, 29);
        sViewsWithIds.put(R.id.booked_container, 30);
        sViewsWithIds.put(R.id.booked_check_icon, 31);
        sViewsWithIds.put(R.id.booked_text, 32);
        sViewsWithIds.put(R.id.price, 33);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PagedSessionItemListShortBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 covers the highest id slot, 33, plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private PagedSessionItemListShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Because arguments follow the parent's parameter order, slots are read
        // out of sequence: 16, 15, 17 for the add-to-calendar set, then 22, 21, 23 for
        // added-to-calendar.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[21]
            , (android.widget.ProgressBar) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[24]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[29]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root for mapping; setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag and stands for a full rebind; it stays set until
                // executeBindings runs.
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
        // Accepts any id and keeps nothing; the result is true every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to views: the pass only resets the mask to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
