/*
 * Gives a session list item layout typed access to its views and tracks whether a rebind is
 * pending, without binding any data to them. The static table assigns each child view id a slot in
 * an array that mapBindings fills from the root view. The private constructor then hands those
 * slots to StandSessionItemListBinding in the order its constructor takes them. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock. The binding pass only
 * clears that flag, because no variables or expressions are bound here.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import com.teldelor.demo.R;

public class StandSessionItemListBindingImpl extends StandSessionItemListBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 25 come from this table, and slot 0 is left for the view handed first to the
        // superclass. A new entry needs an unused index and a matching increase of the count
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trackWrapView, 1);
        sViewsWithIds.put(R.id.trackTitle, 2);
        sViewsWithIds.put(R.id.logo_container, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.sessionTitle, 5);
        sViewsWithIds.put(R.id.paidSessionWrap, 6);
        sViewsWithIds.put(R.id.paidIcon, 7);
        sViewsWithIds.put(R.id.paidTitle, 8);
        sViewsWithIds.put(R.id.date_wrap, 9);
        sViewsWithIds.put(R.id.date_icon, 10);
        sViewsWithIds.put(R.id.date_title, 11);
        sViewsWithIds.put(R.id.time_wrap, 12);
        sViewsWithIds.put(R.id.time_icon, 13);
        sViewsWithIds.put(R.id.time_title, 14);
        sViewsWithIds.put(R.id.time_local_wrap, 15);
        sViewsWithIds.put(R.id.time_local_icon, 16);
        sViewsWithIds.put(R.id.time_local_title, 17);
        sViewsWithIds.put(R.id.day_alert_container, 18);
        sViewsWithIds.put(R.id.day_alert_text, 19);
        sViewsWithIds.put(R.id.list_location_wrap, 20);
        sViewsWithIds.put(R.id.location_icon, 21);
        sViewsWithIds.put(R.id.location_title, 22);
        sViewsWithIds.put(R.id.list_type_wrap, 23);
        sViewsWithIds.put(R.id.type_icon, 24);
        sViewsWithIds.put(R.id.type_text, 25);
    }

    public StandSessionItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the array size: slot 0 plus the 25 ids above, so the highest index, 25, still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private StandSessionItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // bindings[10] (date_icon) comes second as an AppCompatTextView, and bindings[11]
        // (date_title) comes third. The leading 0 is the count of observable fields this binding
        // watches.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[25]
            );
        // The tag was only needed to find the view during mapping, so clearing it leaves the bound
        // view untagged.
        this.content.setTag(null);
        // Storing this binding on the root lets a later lookup of the same root return this
        // instance instead of binding again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized(this) {
                // A single bit stands for everything, since there are no variables that would need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so a new binding reports pending until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, so setting a variable never fails and
        // never changes a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
     * then replaces this with 0x1, which is still nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
