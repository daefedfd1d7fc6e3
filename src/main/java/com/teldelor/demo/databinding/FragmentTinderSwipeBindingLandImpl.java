/*
 * Connects the inflated tinder swipe fragment layout to its views and to two variables, a handler
 * and a view model. The public constructor asks mapBindings to walk the view tree into a 17-slot
 * array. The private constructor casts each slot to the view type the parent constructor expects,
 * clears the marker tags and stores this binding on the root. Each setter sets its own dirty bit
 * and requests a rebind, and executeBindings later clears every bit without writing to any view.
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

public class FragmentTinderSwipeBindingLandImpl extends FragmentTinderSwipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 16 are found by layout id, and mapBindings puts the view with each id into
        // its slot. Slots 1 to 6 are not listed here, so they must be found by their binding tags,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tinderSwipeView, 7);
        sViewsWithIds.put(R.id.tinderButtonsWrap, 8);
        sViewsWithIds.put(R.id.tinderMessageButtonText, 9);
        sViewsWithIds.put(R.id.tinderRejectButtonText, 10);
        sViewsWithIds.put(R.id.tinderConfirmButtonText, 11);
        sViewsWithIds.put(R.id.tinderMeetingButtonText, 12);
        sViewsWithIds.put(R.id.showMyMatchesText, 13);
        sViewsWithIds.put(R.id.showMyMatchesArrow, 14);
        sViewsWithIds.put(R.id.emptyText, 15);
        sViewsWithIds.put(R.id.matchingProgressBar, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTinderSwipeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one past the highest index used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTinderSwipeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the six views below carried the binding marker tags that mapBindings read;
        // nulling them frees each tag once mapping is done.
        this.mboundView0.setTag(null);
        this.tinderMessageButton.setTag(null);
        this.tinderRejectButton.setTag(null);
        this.tinderConfirmButton.setTag(null);
        this.tinderMeetingButton.setTag(null);
        this.showMyMatchesWrap.setTag(null);
        this.errorText.setTag(null);
        // Records this binding on the root, so a later bind or getBinding on the same view returns
        // it instead of mapping the tree again.
        setRootTag(root);
        // Replaces the all-ones field initializer with the single 0x4 bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit, above the handler bit 0x1 and the view model bit
                // 0x2. Assigning instead of OR-ing drops any bits already set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id, so BR.viewModel goes to setViewModel. An unknown id returns
        // false and nothing is stored, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.teldelor.demo.matching.TinderSwipeHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.teldelor.demo.matching.TinderSwipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.teldelor.demo.matching.TinderSwipeHandler Handler) {
        // Null is accepted. The handler is stored, bit 0x1 is marked under the lock, listeners are
        // told BR.handler changed, and then a rebind is scheduled.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Same steps as setHandler, but with bit 0x2 and BR.viewModel.
     */
    public void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every dirty bit and writes to no view, so the stored handler and view model are
        // not applied to the layout here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4 before the
     * first rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
