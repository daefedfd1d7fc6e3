/*
 * Binds the portrait login layout to a LoginOTPViewModel and an OnEditorEnterAction, and keeps the
 * user field's text two-way in sync with the model's userLogin. Setters and observed model changes
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and reapplies only the view properties whose inputs changed. Typed
 * text flows back into setUserLogin through an inverse listener, and model updates flow forward
 * through setText. The watcher carrying that listener is attached only when the full-invalidate
 * bit is set, which the constructor does.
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

import com.teldelor.demo.R;
import com.teldelor.demo.launch.login.otp.LoginOTPViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.View_extKt;

public class FragmentLaunchLoginOtpBindingImpl extends FragmentLaunchLoginOtpBinding  {

    /**
     * Stays null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not
        // listed; they are the root and the edit text, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.scroll_content, 4);
        sViewsWithIds.put(R.id.loginEventInfoWrap, 5);
        sViewsWithIds.put(R.id.loginEventInfo, 6);
        sViewsWithIds.put(R.id.loginEventTime, 7);
        sViewsWithIds.put(R.id.loginLogoImage, 8);
        sViewsWithIds.put(R.id.username_container, 9);
        sViewsWithIds.put(R.id.login_otp_generate_button, 10);
        sViewsWithIds.put(R.id.login_otp_have_button, 11);
        sViewsWithIds.put(R.id.login_otp_vip_button, 12);
        sViewsWithIds.put(R.id.disclaimer_container, 13);
        sViewsWithIds.put(R.id.disclaimer_text, 14);
        sViewsWithIds.put(R.id.login_otp_register, 15);
        sViewsWithIds.put(R.id.powered, 16);
        sViewsWithIds.put(R.id.power_text, 17);
        sViewsWithIds.put(R.id.progress_container, 18);
        sViewsWithIds.put(R.id.loginProgressBar, 19);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener loginUserEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the edit text's current text and writes it into the model. If no view model is set
        // yet, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.setUserLogin(...)
            String viewModelUserLogin = TextViewBindingAdapter.getTextString(loginUserEditText);
            // viewModel
            LoginOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setUserLogin(viewModelUserLogin);
            }
        }
    };
    /**
     * Pending-work bitmask: 0x1 means the view model was replaced or wholly changed, 0x2 the
     * editor action was replaced, 0x4 model property 29 changed, and 0x8 a full invalidate. It
     * starts with all bits set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLaunchLoginOtpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 20 covers slots 0 through 19, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchLoginOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the view model. The four nulls fill
        // superclass view fields that this layout lacks, so shared code reading them must allow
        // null here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , null
            , null
            , null
            , null
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[12]
            , (android.widget.ProgressBar) bindings[19]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Clears the tags used to find these two views during mapping, then tags the root so the
        // binding can be looked up from it.
        this.loginOtpContent.setTag(null);
        this.loginUserEditText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also attaches the inverse text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of both masks that
                // executeBindings tests, so the next pass redoes every view update.
                mDirtyFlags = 0x8L;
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
        // Routes by variable id and returns false for any other id, so the caller learns the
        // variable was not taken.
        if (13 == variableId) {
            setOnEditorGoLogin((OnEditorEnterAction) variable);
        }
        else if (31 == variableId) {
            setViewModel((LoginOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnEditorGoLogin(@Nullable OnEditorEnterAction OnEditorGoLogin) {
        // The field is stored before the bit is set, so the rebind reads the new action.
        this.mOnEditorGoLogin = OnEditorGoLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginOTPViewModel ViewModel) {
        // Moves observer slot 0 onto the new model, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginOTPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginOTPViewModel ViewModel, int fieldId) {
        // fieldId 0 is a whole-object notification and is treated like a replacement.
        // Notifications for any property other than 29 return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Bits that setters OR in during the pass
        // survive for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;
        com.teldelor.demo.launch.login.otp.LoginOTPViewModel viewModel = mViewModel;
        java.lang.String viewModelUserLogin = null;
        kotlin.jvm.functions.Function1 onEditorGoLoginOnEditorAction = null;

        // 0xa is 0x2 | 0x8, so the editor action is re-read only when it is replaced or on a full
        // invalidate.
        if ((dirtyFlags & 0xaL) != 0) {



                if (onEditorGoLogin != null) {
                    // read onEditorGoLogin.onEditorAction
                    onEditorGoLoginOnEditorAction = onEditorGoLogin.getOnEditorAction();
                }
        }
        // 0xd is 0x1 | 0x4 | 0x8. Example: a property-29 notification leaves 0x4, and 0x4 & 0xd is
        // 0x4, so userLogin is re-read and pushed; 0x4 & 0xa is 0, so the editor action is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no model, viewModelUserLogin stays null and the field is given null text.
                if (viewModel != null) {
                    // read viewModel.userLogin
                    viewModelUserLogin = viewModel.getUserLogin();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText returns early when the contents are unchanged, which
            // stops a write from the watcher bouncing straight back into the field.
            TextViewBindingAdapter.setText(this.loginUserEditText, viewModelUserLogin);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null onEditorGoLogin passes a null function here.
            View_extKt.onEditorEnterAction(this.loginUserEditText, onEditorGoLoginOnEditorAction);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is only added on full invalidates. It fires the inverse listener after
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.loginUserEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginUserEditTextandroidTextAttrChanged);
        }
    }
}
