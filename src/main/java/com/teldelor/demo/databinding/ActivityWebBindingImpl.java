/*
 * Binds the web activity layout, whose root is a FrameLayout with four views that have ids. The
 * constructor walks the inflated tree once, hands the found views to the base class in a fixed
 * order, and tags the root. The layout has no variables or expressions, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets a bit, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

    public class ActivityWebBindingImpl extends ActivityWebBinding  {

        private static final IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
         * so the ids take slots 1 to 4.
         */
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.container, 1);
            sViewsWithIds.put(R.id.app_bar, 2);
            sViewsWithIds.put(R.id.toolbar, 3);
            sViewsWithIds.put(R.id.webProgress, 4);
        }
        // views
        private final android.widget.FrameLayout mboundView0;

        public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
            // The count 5 must be one more than the highest slot in sViewsWithIds, or a found view
            // would fall outside the array.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        /**
         * Slot numbers decide the casts. For example, R.id.toolbar was put at 3, so bindings[3]
         * becomes the Toolbar argument. A layout view of another class throws ClassCastException
         * here.
         */
        private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                    , (android.widget.LinearLayout) bindings[1]
                    , (androidx.appcompat.widget.Toolbar) bindings[3]
                    , (android.widget.ProgressBar) bindings[4]
            );
            this.mboundView0 = (android.widget.FrameLayout) bindings[0];
            this.mboundView0.setTag(null);
            // Records this binding on the root view so a lookup that starts from the view returns
            // it.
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
