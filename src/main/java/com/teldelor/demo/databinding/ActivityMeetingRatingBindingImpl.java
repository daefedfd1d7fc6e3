/*
 * Connects the rating layout to its binding. A static table assigns each view with an id a slot,
 * and the constructor casts the slots to the base class's field types, wrapping the three included
 * sub-layouts in their own bindings. The view model is the only variable; setting it raises a
 * dirty bit and schedules a pass, and each pass just clears the bits without updating any view.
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

public class ActivityMeetingRatingBindingImpl extends ActivityMeetingRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take 1 to 15, and mapBindings below is asked for 16
        // entries to cover them.
        sViewsWithIds.put(R.id.check_meeting_take_place, 1);
        sViewsWithIds.put(R.id.container_root, 2);
        sViewsWithIds.put(R.id.custom_fields_container, 3);
        sViewsWithIds.put(R.id.next_button, 4);
        sViewsWithIds.put(R.id.rate_title, 5);
        sViewsWithIds.put(R.id.star_icon1, 6);
        sViewsWithIds.put(R.id.star_icon2, 7);
        sViewsWithIds.put(R.id.star_icon3, 8);
        sViewsWithIds.put(R.id.star_icon4, 9);
        sViewsWithIds.put(R.id.star_icon5, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.feedback_container_layout, 12);
        sViewsWithIds.put(R.id.like_container_include, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.select_member_container, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMeetingRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 13 and 15 hold the roots of included layouts; each is passed to that layout's
        // bind method, so the base class receives a child binding rather than a bare view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , MeetingRatingFeedbackBinding.bind((android.view.View) bindings[12])
            , MeetingRatingLikeBinding.bind((android.view.View) bindings[13])
            , (android.widget.ProgressBar) bindings[14]
            , MeetingRatingSelectBinding.bind((android.view.View) bindings[15])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from the view-model bit 0x1 that
                // setViewModel ORs in.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        // Stores the value, raises bit 0x1 under the lock, notifies BR.viewModel observers and
        // schedules a pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock, so hasPendingBindings reports false once the pass has
        // run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by invalidateAll's 0x2 in the constructor body, which runs after field
     * initializers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
