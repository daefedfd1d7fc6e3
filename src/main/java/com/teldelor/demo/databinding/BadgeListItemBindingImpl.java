/*
 * Concrete binding for badge_list_item. One pass of mapBindings over the inflated tree fills a
 * 25-slot array. The constructor casts each slot to its view class, hands the views to the base
 * constructor, then tags the root. The root LinearLayout is kept privately as mboundView0, since
 * the base class declares no field for it. The layout has no variables, so the binding cycle only
 * sets and clears one dirty bit.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

    public class BadgeListItemBindingImpl extends BadgeListItemBinding  {

        private static final IncludedLayouts sIncludes = null;
        /**
         * Slots 1 to 24 hold the views with ids in the order they were put, and slot 0 is the
         * root, so the array needs 25 entries.
         */
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.container, 1);
            sViewsWithIds.put(R.id.container_flow, 2);
            sViewsWithIds.put(R.id.imageWrap, 3);
            sViewsWithIds.put(R.id.logo_container, 4);
            sViewsWithIds.put(R.id.personLogo, 5);
            sViewsWithIds.put(R.id.microphone_icon, 6);
            sViewsWithIds.put(R.id.moderator_icon, 7);
            sViewsWithIds.put(R.id.top_container, 8);
            sViewsWithIds.put(R.id.title, 9);
            sViewsWithIds.put(R.id.position, 10);
            sViewsWithIds.put(R.id.company, 11);
            sViewsWithIds.put(R.id.accountRoles, 12);
            sViewsWithIds.put(R.id.colocated, 13);
            sViewsWithIds.put(R.id.star_container, 14);
            sViewsWithIds.put(R.id.star_01, 15);
            sViewsWithIds.put(R.id.star_02, 16);
            sViewsWithIds.put(R.id.star_03, 17);
            sViewsWithIds.put(R.id.star_04, 18);
            sViewsWithIds.put(R.id.star_05, 19);
            sViewsWithIds.put(R.id.time_block_container, 20);
            sViewsWithIds.put(R.id.exhibitor_img_container, 21);
            sViewsWithIds.put(R.id.exhibitor_img, 22);
            sViewsWithIds.put(R.id.badge_time, 23);
            sViewsWithIds.put(R.id.progress, 24);
        }
        // views
        private final android.widget.LinearLayout mboundView0;

        public BadgeListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
            // For example, R.id.colocated maps to 13, so bindings[13] is later cast to
            // DefiniteButton for the colocated argument.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
        }
        private BadgeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the base constructor's parameter order, which is alphabetical by
            // field rather than by slot, so the slots appear scrambled. For example, accountRoles
            // comes first but is read from slot 12.
            super(bindingComponent, root, 0
                    , (com.google.android.flexbox.FlexboxLayout) bindings[12]
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[23]
                    , (com.teldelor.demo.ui.views.DefiniteButton) bindings[13]
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                    , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
                    , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[22]
                    , (com.google.android.material.card.MaterialCardView) bindings[21]
                    , (android.widget.FrameLayout) bindings[3]
                    , (com.google.android.material.card.MaterialCardView) bindings[4]
                    , (com.google.android.material.button.MaterialButton) bindings[6]
                    , (com.google.android.material.button.MaterialButton) bindings[7]
                    , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
                    , (android.widget.ProgressBar) bindings[24]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                    , (android.widget.FrameLayout) bindings[20]
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
                    , (android.widget.LinearLayout) bindings[8]
            );
            // Slot 0 is the root view, which has no entry in sViewsWithIds.
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Clears the root's plain view tag before setRootTag records this binding on the root.
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        /**
         * Sets the single dirty bit under the lock, then asks the library to schedule
         * executeBindings.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Returns true from construction until executeBindings runs, since the constructor's
         * invalidateAll sets the bit.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * This layout has no variables. Nothing is stored, and true is returned for any id and
         * value, null included.
         */
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * Only resets the dirty bit. There are no expressions to evaluate or views to update.
         */
        @Override
        protected void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
