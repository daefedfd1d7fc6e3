/*
 * Concrete binding for the feedback layout. At construction it looks up the root LinearLayout and
 * three views by id, then keeps the note field in sync in one direction only: a TextWatcher pushes
 * typed text into the view model. A single dirty-flag word tracks whether a rebind is pending.
 * invalidateAll sets it and asks for a rebind, and executeBindings only clears it, because no
 * value flows from the model into the views.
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

public class MeetingRatingFeedbackBindingImpl extends MeetingRatingFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is taken by the
        // root, so these start at 1, and they must match the indexes cast in the private
        // constructor.
        sViewsWithIds.put(R.id.feedback_rating_edit, 1);
        sViewsWithIds.put(R.id.text_field_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeetingRatingFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 counts the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MeetingRatingFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The note typed here goes to the view model (the layout's two-way note binding).
        this.feedbackRatingEdit.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                // The instanceof test skips the update when no view model is set (null) or when it
                // is of another type. Each change sends the whole text: typing "ok" calls
                // setNote("o") and then setNote("ok"), and clearing the field sends "".
                if (mViewModel instanceof com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel) {
                    ((com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel) mViewModel).setNote(s.toString());
                }
            }
        });
        // Runs after every field and the listener are in place, so the first rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with every bit set, and in either state
                // hasPendingBindings reports true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel. Any other id gets false, and nothing is stored.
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
        // Only stores the reference. No flag is set and no rebind is requested, since
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No model values are copied into views, so a rebind just clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
