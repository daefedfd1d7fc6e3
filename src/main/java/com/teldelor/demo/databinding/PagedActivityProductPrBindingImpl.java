/*
 * Builds the product page binding by mapping the inflated tree into a 28-slot array, guided by two
 * static tables, and casting each slot into the base fields. It has no variables and observes no
 * fields of its own; its work is keeping its dirty flag in step with the two included bindings.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's flag first,
 * then the big connection button, then the exhibitor cell.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class PagedActivityProductPrBindingImpl extends PagedActivityProductPrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots = 1 root + 25 views found by id + 2 included bindings, and the count passed to
        // mapBindings must be the same.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Both includes sit under slot 0, the root. The big connection button's binding goes to
        // slot 26 and the exhibitor cell's to slot 27.
        sIncludes.setIncludes(0, new String[] {"connection_big_button", "paged_list_item_exhibitor"}, new int[] {26, 27}, new int[] {R.layout.connection_big_button, R.layout.paged_list_item_exhibitor});
        // Maps ids to slots 1 through 25, in the same name order as the base constructor's
        // parameters. A slot that does not match its cast below makes construction fail with a
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brands_progress_bar, 1);
        sViewsWithIds.put(R.id.brands_title, 2);
        sViewsWithIds.put(R.id.brands_wrap, 3);
        sViewsWithIds.put(R.id.categories, 4);
        sViewsWithIds.put(R.id.categories_container, 5);
        sViewsWithIds.put(R.id.content_progress_bar, 6);
        sViewsWithIds.put(R.id.content_scroll_wrap, 7);
        sViewsWithIds.put(R.id.content_title, 8);
        sViewsWithIds.put(R.id.content_wrap, 9);
        sViewsWithIds.put(R.id.content_wrap_view, 10);
        sViewsWithIds.put(R.id.custom_info_list_view, 11);
        sViewsWithIds.put(R.id.custom_info_title, 12);
        sViewsWithIds.put(R.id.custom_info_wrap_view, 13);
        sViewsWithIds.put(R.id.description_wrap, 14);
        sViewsWithIds.put(R.id.exhibitor_header_title, 15);
        sViewsWithIds.put(R.id.exhibitor_wrap, 16);
        sViewsWithIds.put(R.id.expand_btn, 17);
        sViewsWithIds.put(R.id.expand_text, 18);
        sViewsWithIds.put(R.id.product_description, 19);
        sViewsWithIds.put(R.id.product_image, 20);
        sViewsWithIds.put(R.id.product_title, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.video_container, 23);
        sViewsWithIds.put(R.id.video_fragment_container, 24);
        sViewsWithIds.put(R.id.video_title, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagedActivityProductPrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PagedActivityProductPrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots go to the base class, and the remaining arguments are slots 1 to
        // 27 in parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.teldelor.demo.ui.widget.ExpandableTextViewNew) bindings[19]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (ConnectionBigButtonBinding) bindings[26]
            , (PagedListItemExhibitorBinding) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root constraint layout.
        this.mboundView0.setTag(null);
        // Both included bindings become children of this one, in the same order in which they are
        // later invalidated and executed.
        setContainedBinding(this.bigButtonIncluded);
        setContainedBinding(this.exhibitorCellView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's flag is 0x4. Both children are then fully invalidated before one
                // rebind is requested for the page.
                mDirtyFlags = 0x4L;
        }
        bigButtonIncluded.invalidateAll();
        exhibitorCellView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: once the connection button reports pending work, the exhibitor cell is
        // not asked.
        return bigButtonIncluded.hasPendingBindings() || exhibitorCellView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Flags are cleared under the lock before the children run. A rebind requested
            // meanwhile sets them again rather than being wiped.
            mDirtyFlags = 0;
        }
        // Each child flushes its own pending bindings, the button first and then the exhibitor
        // cell.
        executeBindingsOn(bigButtonIncluded);
        executeBindingsOn(exhibitorCellView);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
