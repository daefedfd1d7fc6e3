/*
 * Concrete binding for badge_empty_list_item. The constructor collects the layout's nine views
 * through mapBindings, passes them to the base class by slot, and tags the root so the binding can
 * be found from it. The root is the ConstraintLayout field container itself, so no separate root
 * field is kept. With no variables, the dirty flag only records whether executeBindings has run
 * since the last invalidateAll.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

    public class BadgeEmptyListItemBindingImpl extends BadgeEmptyListItemBinding  {

        private static final IncludedLayouts sIncludes = null;
        /**
         * Ids take slots 1 to 8, and slot 0 holds the root, which is why the array size passed
         * below is 9.
         */
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.flow_top, 1);
            sViewsWithIds.put(R.id.logo_image, 2);
            sViewsWithIds.put(R.id.icon, 3);
            sViewsWithIds.put(R.id.top_container, 4);
            sViewsWithIds.put(R.id.title, 5);
            sViewsWithIds.put(R.id.position, 6);
            sViewsWithIds.put(R.id.badge_time, 7);
            sViewsWithIds.put(R.id.progress, 8);
        }

        public BadgeEmptyListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
        private BadgeEmptyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Argument order follows the base constructor, not slot order. Slot 7, badge_time,
            // comes first because badgeTime is the first view parameter.
            super(bindingComponent, root, 0
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                    , (androidx.constraintlayout.helper.widget.Flow) bindings[1]
                    , (android.widget.ImageView) bindings[3]
                    , (android.widget.FrameLayout) bindings[2]
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
                    , (android.widget.ProgressBar) bindings[8]
                    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
                    , (android.widget.LinearLayout) bindings[4]
            );
            // Clears the root's plain view tag. setRootTag then records this binding on the root
            // so a view-based lookup returns it.
            this.container.setTag(null);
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
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            return variableSet;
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
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
