/*
 * Landscape counterpart of the portrait login binding, with the same two-way link between
 * loginUserEditText and the model's userLogin and the same editor-action wiring. Its layout also
 * holds two guidelines and left and right content wrappers, so every view argument passed to the
 * superclass is a real view. Setters and model notifications set bits in mDirtyFlags and request a
 * rebind. executeBindings clears those bits atomically and applies only the updates the bits
 * select. The inverse text watcher is attached on full invalidates, which the constructor
 * triggers.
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

public class FragmentLaunchLoginOtpBindingLandImpl extends FragmentLaunchLoginOtpBinding  {

    /**
     * Stays null because the landscape layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot table for mapBindings. Indices 0 and 1 are omitted because the root and the edit
        // text are found by their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.scroll_content, 4);
        sViewsWithIds.put(R.id.guideline_scroll, 5);
        sViewsWithIds.put(R.id.loginContentWrapLeft, 6);
        sViewsWithIds.put(R.id.loginEventInfoWrap, 7);
        sViewsWithIds.put(R.id.loginEventInfo, 8);
        sViewsWithIds.put(R.id.loginEventTime, 9);
        sViewsWithIds.put(R.id.loginLogoImage, 10);
        sViewsWithIds.put(R.id.loginContentWrapRight, 11);
        sViewsWithIds.put(R.id.username_container, 12);
        sViewsWithIds.put(R.id.login_otp_generate_button, 13);
        sViewsWithIds.put(R.id.login_otp_have_button, 14);
        sViewsWithIds.put(R.id.login_otp_vip_button, 15);
        sViewsWithIds.put(R.id.disclaimer_container, 16);
        sViewsWithIds.put(R.id.disclaimer_text, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.login_otp_register, 19);
        sViewsWithIds.put(R.id.powered, 20);
        sViewsWithIds.put(R.id.power_text, 21);
        sViewsWithIds.put(R.id.progress_container, 22);
        sViewsWithIds.put(R.id.loginProgressBar, 23);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener loginUserEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's text into the model's userLogin. With no view model set, the edit is
        // dropped.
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
     * Bits: 0x1 view model replaced or wholly changed, 0x2 editor action replaced, 0x4 model
     * property 29 changed, 0x8 full invalidate. The initial all-ones value is replaced by 0x8 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentLaunchLoginOtpBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 24 spans indices 0 to 23, the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchLoginOtpBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slot count 1 is for the view model. All 24 view arguments are filled here,
        // unlike the portrait layout, which passes nulls for the guidelines and wrappers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[15]
            , (android.widget.ProgressBar) bindings[23]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Removes the mapping tags from the root and the edit text, and records this binding on
        // the root view.
        this.loginOtpContent.setTag(null);
        this.loginUserEditText.setTag(null);
        setRootTag(root);
        // Forces an initial full pass so the text, the editor action and the watcher are all
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is tested by both the 0xa and 0xd masks, so overwriting the other bits loses
                // no work.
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
        // Ids other than these two return false so the caller knows the variable does not belong
        // to this layout.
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
        // The field is assigned before the flag, so the pass that follows sees the new action.
        this.mOnEditorGoLogin = OnEditorGoLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginOTPViewModel ViewModel) {
        // Re-points observer slot 0 at the new model before storing it, so later property
        // notifications from it land in onFieldChange.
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
        // Slot 0 is the only registered observable, and any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginOTPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginOTPViewModel ViewModel, int fieldId) {
        // A whole-object change (fieldId 0) marks the model as replaced, property 29 marks the
        // text as stale, and any other property is ignored, so no rebind follows.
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
        // Reading and zeroing happen in one locked step, so a setter racing with this pass leaves
        // its bit set for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;
        com.teldelor.demo.launch.login.otp.LoginOTPViewModel viewModel = mViewModel;
        java.lang.String viewModelUserLogin = null;
        kotlin.jvm.functions.Function1 onEditorGoLoginOnEditorAction = null;

        // Mask 0xa selects the editor-action bit and the full-invalidate bit.
        if ((dirtyFlags & 0xaL) != 0) {



                if (onEditorGoLogin != null) {
                    // read onEditorGoLogin.onEditorAction
                    onEditorGoLoginOnEditorAction = onEditorGoLogin.getOnEditorAction();
                }
        }
        // Mask 0xd selects model replacement, the property-29 change and a full invalidate.
        // Example: after setViewModel, the flags are 0x1, and 0x1 & 0xd is nonzero, so the text is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                // A missing model leaves the text value null for the setText call below.
                if (viewModel != null) {
                    // read viewModel.userLogin
                    viewModelUserLogin = viewModel.getUserLogin();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText does nothing when the new text matches the current contents, so the watcher
            // and the model do not loop.
            TextViewBindingAdapter.setText(this.loginUserEditText, viewModelUserLogin);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The action may be null when no OnEditorEnterAction is set.
            View_extKt.onEditorEnterAction(this.loginUserEditText, onEditorGoLoginOnEditorAction);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Added only under 0x8, so setters and model changes never attach a second watcher.
            TextViewBindingAdapter.setTextWatcher(this.loginUserEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginUserEditTextandroidTextAttrChanged);
        }
    }
}
