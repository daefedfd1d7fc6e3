/*
 * Wires the sixteen id-mapped base-class views plus a tagged EditText in slot 17 to a
 * LoginViewModel, a LoginFullClickInteraction and an OnEditorEnterAction. Setters and
 * onFieldChange only OR bits into mDirtyFlags under the lock and schedule a rebind.
 * executeBindings takes all flags at once and touches only the views whose mask meets a set bit.
 * Edits travel back to the view model through two inverse listeners, which are attached on a full
 * rebind.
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
import androidx.lifecycle.LiveData;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;
import com.teldelor.demo.launch.login.LoginFullClickInteraction;
import com.teldelor.demo.launch.login.regular.LoginViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.View_extKt;

/**
 * Binds the log-in layout: the e-mail field (slot 17, found by its tag) and the password field move text
 * both ways with the view model's userLogin (field 29) and userPassword (field 30), the password field's
 * enter action is onEditorGoLogin, the log-in button is enabled by enableLoginButton, and the register,
 * forgotten-password and "powered by" views call the handler. Dirty bits: 0x1 view model, 0x2 onEditorGoLogin,
 * 0x4 handler, 0x8 field 29, 0x10 field 30, 0x20 full rebind, 0x40 enableLoginButton.
 */
public class FragmentLaunchLoginBindingImpl extends FragmentLaunchLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids place views into slots 1 to 16. Slot 17 has no entry here, so it is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.disclaimer_container, 2);
        sViewsWithIds.put(R.id.disclaimer_text, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.login_content_wrap, 5);
        sViewsWithIds.put(R.id.login_event_info, 6);
        sViewsWithIds.put(R.id.login_event_info_wrap, 7);
        sViewsWithIds.put(R.id.login_event_time, 8);
        sViewsWithIds.put(R.id.login_forgot_button, 9);
        sViewsWithIds.put(R.id.login_logo_image, 10);
        sViewsWithIds.put(R.id.login_password_edit_text, 11);
        sViewsWithIds.put(R.id.login_progress_bar, 12);
        sViewsWithIds.put(R.id.powered, 13);
        sViewsWithIds.put(R.id.register_button, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.tv_password_hint, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView17;

    /**
     * Looks up mViewModel on each change instead of capturing it, so edits made after setViewModel
     * reach the new model. While it is null, edits are not stored.
     */
    private InverseBindingListener mboundView17androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = (LoginViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setUserLogin(TextViewBindingAdapter.getTextString(mboundView17));
            }
        }
    };
    private InverseBindingListener loginPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = (LoginViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setUserPassword(TextViewBindingAdapter.getTextString(loginPasswordEditText));
            }
        }
    };

    public FragmentLaunchLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, sixteen id-mapped views at 1 to 16, and the tagged
        // EditText at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the view model and 1 for the enableLoginButton
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No public base-class field points at this view, so only this binding reaches it.
        this.mboundView17 = (android.widget.EditText) bindings[17];
        this.mboundView17.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this one bit reaches every
                // branch.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false and leaves all state unchanged.
        if (BR.handler == variableId) {
            setHandler((java.lang.Object) variable);
        }
        else if (BR.onEditorGoLogin == variableId) {
            setOnEditorGoLogin((java.lang.Object) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is read only by the click-listener branch, so a new handler rebinds nothing else.
     */
    public void setHandler(@Nullable java.lang.Object Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setOnEditorGoLogin(@Nullable java.lang.Object OnEditorGoLogin) {
        this.mOnEditorGoLogin = OnEditorGoLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onEditorGoLogin);
        super.requestRebind();
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        // Swaps the object observed as local field 0 and drops the old view model's callbacks. The
        // cast throws at once for any other type.
        updateRegistration(0, (LoginViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 1) return false;
        // Worked case: a userLogin change arrives as local field 0 with fieldId BR.userLogin and
        // sets 0x8. Only the 0x29 mask contains 0x8, so just slot 17's text is rewritten. Any
        // change on local field 1 becomes 0x40, which only the 0x61 mask reads.
        long bit = localFieldId == 1 ? 0x40L : fieldId == 0 ? 0x1L : fieldId == BR.userLogin ? 0x8L : fieldId == BR.userPassword ? 0x10L : 0L;
        // Properties with no bit are ignored and request no rebind.
        if (bit == 0L) return false;
        synchronized(this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps bits set during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = (LoginViewModel) mViewModel;
        final LoginFullClickInteraction handler = (LoginFullClickInteraction) mHandler;
        OnEditorEnterAction onEditorGoLogin = (OnEditorEnterAction) mOnEditorGoLogin;

        if ((dirtyFlags & 0x29L) != 0) {
            // 0x29 is 0x20 | 0x8 | 0x1. A null view model writes null, which empties the field.
            TextViewBindingAdapter.setText(this.mboundView17, viewModel != null ? viewModel.getUserLogin() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.loginPasswordEditText, viewModel != null ? viewModel.getUserPassword() : null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<Boolean> enable = viewModel != null ? viewModel.getEnableLoginButton() : null;
            // Moves observation to the current view model's LiveData, or drops it when there is
            // none. Its updates reach onFieldChange only once a lifecycle owner is set.
            updateLiveDataRegistration(1, enable);
            // The button is enabled only when the LiveData exists and holds Boolean.TRUE. Null and
            // false both disable it.
            this.loginButton.setEnabled(enable != null && Boolean.TRUE.equals(enable.getValue()));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only 0x2 or a full rebind reaches this branch, so a new view model keeps the current
            // enter action.
            View_extKt.onEditorEnterAction(this.loginPasswordEditText, onEditorGoLogin != null ? onEditorGoLogin.getOnEditorAction() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Each reference is bound to the handler present during this pass. With no handler,
            // all three listeners are removed.
            this.registerButton.setOnClickListener(handler == null ? null : handler::onRegister);
            this.loginForgotButton.setOnClickListener(handler == null ? null : handler::onForgot);
            this.powered.setOnClickListener(handler == null ? null : handler::onPower);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are added on a full rebind only. The listeners read mViewModel themselves,
            // so a view-model change needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView17, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView17androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswordEditTextandroidTextAttrChanged);
        }
    }
    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
