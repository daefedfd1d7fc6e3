/*
 * Maps the exhibitor item's tree into eleven slots and passes ten of them to
 * PagedListItemExhibitorBinding. It keeps the ConstraintLayout root for itself and links the
 * included star container. After construction it calls invalidateAll, which sets mDirtyFlags under
 * the lock, invalidates the nested binding and requests a rebind. executeBindings only clears the
 * flags and runs the star container's bindings, and hasPendingBindings reports true while either
 * this binding's flags or the nested binding has work.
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

public class PagedListItemExhibitorBindingImpl extends PagedListItemExhibitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 for the root, 1 for the included star_container, and 2 through
        // 10 for the nine views registered with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"star_container"}, new int[] {1}, new int[] {R.layout.star_container});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot where mapBindings stores that view. For example, R.id.image
        // goes to 5 and R.id.stands_flex_box_view to 10.
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.logo_container, 3);
        sViewsWithIds.put(R.id.image_wrap, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.person_checked_icon, 6);
        sViewsWithIds.put(R.id.microphone_icon, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.second_field, 9);
        sViewsWithIds.put(R.id.stands_flex_box_view, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagedListItemExhibitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PagedListItemExhibitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image is the first view argument but is read from slot 5, because R.id.image was put
        // at 5. wrapper, put at 2, is passed last, and starContainer comes from slot 1.
        super(bindingComponent, root, 1
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // The root is a different ConstraintLayout from wrapper in slot 2.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.starContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // With no flags of its own set, the answer depends only on the included star container.
        return starContainer.hasPendingBindings();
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(starContainer);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
