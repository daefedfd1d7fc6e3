/*
 * Binds a nineteen-slot layout to ActivityBlockedTimeProfileBinding, including two nested
 * bindings, exhibitorItem and personItem, that are inflated from included layouts inside slot 1.
 * Those two are observed as local fields 0 and 1 and registered as contained bindings, so a full
 * change in either one sets its dirty flag here. Invalidation, pending checks, the lifecycle owner
 * and binding passes are all forwarded to both of them. The root binding evaluates no expressions
 * of its own; each pass clears its flags and then runs the children's passes.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.BR;
import com.teldelor.demo.R;

@SuppressWarnings("unchecked")
public class ActivityBlockedTimeProfileBindingImpl extends ActivityBlockedTimeProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: index 0 is the root, 1 the container, 2 and 3 the included bindings, and
        // 4 to 18 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The two include tags inside slot 1 take slots 2 and 3, in the same order as the layout
        // names and resources listed here.
        sIncludes.setIncludes(1, 
            new String[] {"exhibitor_item", "fragment_paged_item"},
            new int[] {2, 3},
            new int[] {R.layout.exhibitor_item,
                R.layout.fragment_paged_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.blocked_title, 7);
        sViewsWithIds.put(R.id.date_title, 8);
        sViewsWithIds.put(R.id.time_title, 9);
        sViewsWithIds.put(R.id.time_local_title, 10);
        sViewsWithIds.put(R.id.day_alert_text, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.created_by_title, 13);
        sViewsWithIds.put(R.id.team_members_container, 14);
        sViewsWithIds.put(R.id.team_members_title_wrap, 15);
        sViewsWithIds.put(R.id.team_members_title, 16);
        sViewsWithIds.put(R.id.teamMembersProgressBar, 17);
        sViewsWithIds.put(R.id.team_members_content, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBlockedTimeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBlockedTimeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one for each included binding. Each cast maps a slot to the
        // superclass parameter in that constructor's order, so slots 2 and 3 arrive as the
        // exhibitor and person bindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (com.teldelor.demo.databinding.ExhibitorItemBinding) bindings[2]
            , (com.teldelor.demo.databinding.FragmentPagedItemBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.createdByContainer.setTag(null);
        // Makes this binding the parent of exhibitorItem, so the child's rebind requests go
        // through this one. personItem is registered the same way below.
        setContainedBinding(this.exhibitorItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.personItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the entry for the root itself; flags 0 and 1 are set only by
                // the children's change callbacks.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their views refresh in the same pass as this
        // binding.
        exhibitorItem.invalidateAll();
        personItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or either child still has work, so a caller waits on all
        // three.
        if (exhibitorItem.hasPendingBindings()) {
            return true;
        }
        if (personItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        exhibitorItem.setLifecycleOwner(lifecycleOwner);
        personItem.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonItem((com.teldelor.demo.databinding.FragmentPagedItemBinding) object, fieldId);
            case 1 :
                return onChangeExhibitorItem((com.teldelor.demo.databinding.ExhibitorItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonItem(com.teldelor.demo.databinding.FragmentPagedItemBinding personItem, int fieldId) {
        // Only a whole-object change, BR._all, marks the child dirty. For example, a full
        // invalidation of personItem ORs 0x1 into the flags and returns true so that a rebind
        // follows; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExhibitorItem(com.teldelor.demo.databinding.ExhibitorItemBinding ExhibitorItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change raised during their passes sets
            // a fresh flag instead of being wiped. exhibitorItem runs before personItem.
            mDirtyFlags = 0;
        }
        executeBindingsOn(exhibitorItem);
        executeBindingsOn(personItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personItem
        flag 1 (0x2L): exhibitorItem
        flag 2 (0x4L): null
    flag mapping end*/
}
