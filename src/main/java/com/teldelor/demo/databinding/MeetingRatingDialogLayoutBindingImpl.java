/*
 * setViewModel registers the object for change reports and raises one dirty bit, onFieldChange
 * raises another whenever that object reports a change, and invalidateAll raises the third.
 * executeBindings takes a locked snapshot of the bits, clears them, and applies only the blocks
 * they select: the note text on any bit, click handlers when the view model or everything changed,
 * and the text watcher only on a full rebind.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingDialogViewModel;

/**
 * Binds the quick meeting-rating dialog: the stars set the view model's rating, the save button wrap
 * saves it, and the note field (slot 19, found by its tag) moves text both ways with the view model's
 * note. Dirty bits: 0x1 view model, 0x2 full rebind, 0x4 a view model property.
 */
public class MeetingRatingDialogLayoutBindingImpl extends MeetingRatingDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.content_wrap, 3);
        sViewsWithIds.put(R.id.feedback_wrap, 4);
        sViewsWithIds.put(R.id.like_spinner, 5);
        sViewsWithIds.put(R.id.like_wrap, 6);
        sViewsWithIds.put(R.id.meeting_rating_save_btn_wrap, 7);
        sViewsWithIds.put(R.id.meeting_rating_wrap, 8);
        sViewsWithIds.put(R.id.not_confirmed_icon, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.star1_meeting_rating, 11);
        sViewsWithIds.put(R.id.star2_meeting_rating, 12);
        sViewsWithIds.put(R.id.star3_meeting_rating, 13);
        sViewsWithIds.put(R.id.star4_meeting_rating, 14);
        sViewsWithIds.put(R.id.star5_meeting_rating, 15);
        sViewsWithIds.put(R.id.subject_container, 16);
        sViewsWithIds.put(R.id.subject_text, 17);
        sViewsWithIds.put(R.id.team_members_spinner, 18);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Has no entry in the id table and is kept private instead of being exposed through a
     * superclass field.
     */
    @NonNull
    private final android.widget.EditText mboundView19;

    /**
     * Runs on each text change once executeBindings has installed the watcher. It reads mViewModel
     * at that moment, so it follows later view model swaps, and it drops the edit when no view
     * model is set.
     */
    private InverseBindingListener mboundView19androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            MeetingRatingDialogViewModel viewModel = (MeetingRatingDialogViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setNote(TextViewBindingAdapter.getTextString(mboundView19));
            }
        }
    };

    public MeetingRatingDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, the eighteen ids at 1 to 18, and the note field at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MeetingRatingDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setViewModel uses as slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.EditText) bindings[19];
        this.mboundView19.setTag(null);
        setRootTag(root);
        // Sets only 0x2, which passes all three tests in executeBindings, so the first pass also
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A non-null object that is not a MeetingRatingDialogViewModel makes setViewModel
            // throw ClassCastException.
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        // Makes the new object the one watched in slot 0, replacing any earlier one, so its change
        // reports reach onFieldChange with localFieldId 0.
        updateRegistration(0, (MeetingRatingDialogViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes the note and rebuilds the click handlers, but leaves the text watcher
            // alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Every report from it, whatever its fieldId, sets 0x4 and
        // returns true, so a rebind follows.
        if (localFieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving during the pass
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once and kept final, so the click lambdas below capture this exact object.
        final MeetingRatingDialogViewModel viewModel = (MeetingRatingDialogViewModel) mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x7 is nonzero, so the
        // note is written. After a property change only 0x4 is set, which passes this test but
        // fails the 0x3 test, so the existing handlers are kept.
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the content already
            // matches, so a note that comes back unchanged after typing does not reset the text.
            // With no view model, null is passed and the field shows empty.
            TextViewBindingAdapter.setText(this.mboundView19, viewModel != null ? viewModel.getNote() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each star passes its own fixed number, so tapping the third star calls
            // setStarRating(3). With no view model, every handler, save included, is removed.
            this.star1MeetingRating.setOnClickListener(viewModel == null ? null : v -> viewModel.setStarRating(1));
            this.star2MeetingRating.setOnClickListener(viewModel == null ? null : v -> viewModel.setStarRating(2));
            this.star3MeetingRating.setOnClickListener(viewModel == null ? null : v -> viewModel.setStarRating(3));
            this.star4MeetingRating.setOnClickListener(viewModel == null ? null : v -> viewModel.setStarRating(4));
            this.star5MeetingRating.setOnClickListener(viewModel == null ? null : v -> viewModel.setStarRating(5));
            this.meetingRatingSaveBtnWrap.setOnClickListener(viewModel == null ? null : v -> viewModel.saveRating());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed only on a full rebind; because the listener reads mViewModel itself, a
            // later setViewModel needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView19, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView19androidTextAttrChanged);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
