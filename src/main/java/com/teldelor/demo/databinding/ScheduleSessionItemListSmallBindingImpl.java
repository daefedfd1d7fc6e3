/*
 * Connects the FrameLayout root and fourteen id-located views of the compact session list item to
 * the fields declared in ScheduleSessionItemListSmallBinding. It has no variables, no observed
 * fields and no includes. Its dirty flags therefore hold a single bit, which invalidateAll sets
 * and executeBindings clears without updating any view. Construction maps the views into a 15-slot
 * array, clears the root's tag, stores the binding on the root and marks it dirty.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class ScheduleSessionItemListSmallBindingImpl extends ScheduleSessionItemListSmallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Ids map to slots 1 to 14, and slot 0 holds the root, which gives the slot count of 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionCardWrap, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTypeView, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTitle, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.paidSessionIconWrap, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.currency_default, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.currency, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.event_time_container, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.event_time_icon, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.event_time, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.local_time_container, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.local_time_icon, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.local_time, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_container, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_text, 14);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ScheduleSessionItemListSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScheduleSessionItemListSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The casts follow the superclass parameter order: for example, currency
        // comes from slot 6 and sessionTypeView from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.teldelor.demo.ui.views.FontawesomIconView) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The root from slot 0 is kept in a private field, because the superclass declares no
        // field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the single dirty bit is set once every field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // Stores nothing and returns true for any id.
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
            // Clearing the flags is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
