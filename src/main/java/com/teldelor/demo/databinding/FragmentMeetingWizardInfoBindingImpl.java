/*
 * Keeps three text fields of the meeting-info form in two-way sync with a MeetingWizardViewModel;
 * the other views are only located and handed to the superclass. The constructor maps 67 view
 * slots from the layout and calls invalidateAll. As a result, the first executeBindings pass
 * installs the text watchers and copies the view model's subject, description and other-location
 * text into the fields. After that, setViewModel and change notifications from the registered view
 * model set bits in mDirtyFlags, and executeBindings refreshes only the fields whose bits are set.
 * In the other direction, each watcher runs an InverseBindingListener that pushes the edited text
 * back through the matching view model setter.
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

import com.teldelor.demo.meeting.wizard.MeetingWizardViewModel;

public class FragmentMeetingWizardInfoBindingImpl extends FragmentMeetingWizardInfoBinding  {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 are not in this table:
     * they hold the root container and the three edit fields whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.guestWrapView, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.guestListWrap, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.guestTeamMembersTitle, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.guestGridPersonsView, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.guestProgressBarTeammember, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.guestPlusWrapCard, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.guest_error_message, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.hostWrapView, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.hostListWrap, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.hostTeamMembersTitle, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.hostGridPersonsView, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.hostProgressBarTeammember, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.hostPlusWrapCard, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.host_error_message, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.subject_title, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.subject_edit_container, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.message_title, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.message_subtitle, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.message_edit_container, 22);
        sViewsWithIds.put(com.teldelor.demo.R.id.duration_title, 23);
        sViewsWithIds.put(com.teldelor.demo.R.id.duration_container, 24);
        sViewsWithIds.put(com.teldelor.demo.R.id.duration_edit, 25);
        sViewsWithIds.put(com.teldelor.demo.R.id.location, 26);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_title, 27);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_container, 28);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_edit, 29);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_other, 30);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_other_spinner_container, 31);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_other_autocomplete, 32);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_other_edit_container, 33);
        sViewsWithIds.put(com.teldelor.demo.R.id.file_upload_container, 34);
        sViewsWithIds.put(com.teldelor.demo.R.id.upload_title, 35);
        sViewsWithIds.put(com.teldelor.demo.R.id.upload_link, 36);
        sViewsWithIds.put(com.teldelor.demo.R.id.upload_description, 37);
        sViewsWithIds.put(com.teldelor.demo.R.id.upload_info_container, 38);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_container, 39);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_image, 40);
        sViewsWithIds.put(com.teldelor.demo.R.id.info_container, 41);
        sViewsWithIds.put(com.teldelor.demo.R.id.file_name, 42);
        sViewsWithIds.put(com.teldelor.demo.R.id.file_extension, 43);
        sViewsWithIds.put(com.teldelor.demo.R.id.upload_progress, 44);
        sViewsWithIds.put(com.teldelor.demo.R.id.error_notice, 45);
        sViewsWithIds.put(com.teldelor.demo.R.id.delete_file_btn, 46);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_group_container, 47);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_products_container, 48);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_products_title, 49);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_products_action_container, 50);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_products_chosen_text, 51);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_products_all, 52);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_products_list, 53);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_content_container, 54);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_content_title, 55);
        sViewsWithIds.put(com.teldelor.demo.R.id.own_content_list, 56);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_group_container, 57);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_products_container, 58);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_products_title, 59);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_products_action_container, 60);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_products_chosen_text, 61);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_products_all, 62);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_products_list, 63);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_content_container, 64);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_content_title, 65);
        sViewsWithIds.put(com.teldelor.demo.R.id.other_side_content_list, 66);
    }
    /**
     * Runs when the text of locationOtherEditText changes; the watcher that calls it is attached
     * in executeBindings. It reads the current text as a String and stores it with setOthertext.
     * It reads mViewModel at the time of each edit, so it follows whichever view model is set at
     * that moment.
     */
    @Nullable
    // Value change callback for "setOthertext()/getOthertext()"
    private InverseBindingListener locationOtherEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOthertext()
            String viewModelOthertext = TextViewBindingAdapter.getTextString(locationOtherEditText);
            // viewModel
            MeetingWizardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setOthertext()

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the edit is dropped and nothing is stored anywhere.
            if (viewModelJavaLangObjectNull) {




                viewModel.setOthertext(((String) (viewModelOthertext)));
            }
        }
    };
    /**
     * Same pattern for messageEdit: the typed text goes to setDescription, and only when a view
     * model is present.
     */
    @Nullable
    // Value change callback for "setDescription()/getDescription()"
    private InverseBindingListener messageEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDescription()
            String viewModelDescription = TextViewBindingAdapter.getTextString(messageEdit);
            // viewModel
            MeetingWizardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setDescription()

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDescription(((String) (viewModelDescription)));
            }
        }
    };
    /**
     * Same pattern for subjectEdit: the typed text goes to setSubject, and is dropped while the
     * view model is null.
     */
    @Nullable
    // Value change callback for "setSubject()/getSubject()"
    private InverseBindingListener subjectEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSubject()
            String viewModelSubject = TextViewBindingAdapter.getTextString(subjectEdit);
            // viewModel
            MeetingWizardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setSubject()

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSubject(((String) (viewModelSubject)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 67-slot array. Slot 0 is the root, slots 1 to 3 are the
     * three bound edit fields, and slots 4 to 66 are the ids in sViewsWithIds. The private
     * constructor then unpacks this array.
     */
    public FragmentMeetingWizardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingWizardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Slot 0 holds the view model, matching
        // updateRegistration(0, ...) in setViewModel and case 0 in onFieldChange. Each cast must
        // match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[25]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[23]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[45]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[43]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[42]
            , (android.widget.LinearLayout) bindings[34]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[65]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[60]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[62]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[61]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[59]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[55]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[52]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[51]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[49]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[36]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[44]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[35]
            );
        // Tags are cleared on the root container and the three bound edit fields, which are the
        // views that have no entry in sViewsWithIds.
        this.contentScrollWrap.setTag(null);
        this.locationOtherEditText.setTag(null);
        this.messageEdit.setTag(null);
        this.subjectEdit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three fields and attaches the
        // watchers.
        invalidateAll();
    }

    /**
     * Only bit 0x10 is set, but that bit is in all three text masks (0x19, 0x13, 0x15) and in the
     * watcher mask. One pass therefore rewrites every field and reattaches the watchers. Plain
     * assignment is enough because every other bit's work is already covered by 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings. The read uses the same lock
     * as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 31 is recognised, and it is routed to setViewModel. For any other id
     * nothing is stored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as observable local field 0 before storing it, so later
     * property changes reach onFieldChange. Bit 0x1 makes the next pass re-read subject,
     * description and other text, and requestRebind schedules that pass. If null is passed, the
     * three fields receive null text on the next pass.
     */
    @Override
    public void setViewModel(@Nullable MeetingWizardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is observed. Returning true signals that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the changed property id to one dirty bit, following the flag mapping at the end of the
     * class. Id 0 sets 0x1 (the whole view model, so every field is re-read), 28 sets 0x2
     * (subject), 4 sets 0x4 (description) and 18 sets 0x8 (other text). Any other id returns
     * false, so property changes this layout does not show cause no rebind.
     */
    private boolean onChangeViewModel(MeetingWizardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock first, so a change that arrives during the
     * pass sets fresh bits for the next pass instead of being lost. Each field is refreshed when
     * its own bit, 0x1 or 0x10 is set. Example: if only the subject changed, dirtyFlags is 0x2.
     * 0x2 & 0x13 is non-zero, so getSubject runs and subjectEdit is updated. 0x2 & 0x19 and 0x2 &
     * 0x15 are both 0, so the other two fields are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOthertext = null;
        com.teldelor.demo.meeting.wizard.MeetingWizardViewModel viewModel = mViewModel;
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelDescription = null;

        // 0x1f covers all five bits, so the getters are read only when some bit is dirty. With a
        // null view model the three strings stay null.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // 0x19 is 0x10 | 0x8 | 0x1: a full invalidation, an other-text change, or a
                    // new view model.
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.getOthertext()
                        viewModelOthertext = viewModel.getOthertext();
                    }
                    // 0x13 is 0x10 | 0x2 | 0x1, the bits that affect the subject.
                    if ((dirtyFlags & 0x13L) != 0) {
                        // read viewModel.getSubject()
                        viewModelSubject = viewModel.getSubject();
                    }
                    // 0x15 is 0x10 | 0x4 | 0x1, the bits that affect the description.
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                }
        }


        // Uses the same mask as the read above, so a string read there is always written here.
        // When the view model is null the field receives null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationOtherEditText, viewModelOthertext);
        }
        // Watchers are attached only on a full invalidation (0x10), which the constructor
        // triggers. setViewModel sets 0x1 but not 0x10, so the existing listeners stay in place
        // and simply read the new mViewModel on the next edit.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationOtherEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationOtherEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectEditandroidTextAttrChanged);
        }
        // The description is written to messageEdit under the same 0x15 mask used for its read.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEdit, viewModelDescription);
        }
        // The subject is written to subjectEdit under the same 0x13 mask used for its read.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectEdit, viewModelSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.subject
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.othertext
        flag 4 (0x10L): null
    flag mapping end*/
}
