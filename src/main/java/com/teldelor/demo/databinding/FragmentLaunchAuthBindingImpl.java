/*
 * Keeps a view model, a click handler and an editor action as loosely typed variables and pushes
 * them into four views found by tag. Setters and onFieldChange only OR bits into mDirtyFlags under
 * the object lock and schedule a rebind. executeBindings then takes all flags in one step and
 * rewrites only the views whose mask meets a set bit. Typed text flows back through two inverse
 * listeners, which read mViewModel at the moment of each change.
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
import com.teldelor.demo.launch.StartAuthFragment;
import com.teldelor.demo.launch.login.LoginClickInteraction;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.View_extKt;

/**
 * Binds the start-password layout: the user field (slot 1) and the password field (slot 2) move text both
 * ways with the view model's userLogin and userPassword, the password field's enter action is
 * onEditorGoLogin and the button (slot 3), enabled by enableLoginButton, calls the handler's onLogin. Dirty bits:
 * 0x1 handler, 0x2 onEditorGoLogin, 0x4 view model, 0x8 full rebind, 0x10 userLogin, 0x20 userPassword,
 * 0x40 enableLoginButton.
 */
public class FragmentLaunchAuthBindingImpl extends FragmentLaunchAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every bound view is located by its binding tag alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    /**
     * Reads mViewModel at change time rather than capturing it, so edits made after a new view
     * model is set go to that model. While it is null, typed text is not stored.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            StartAuthFragment.LaunchAuthViewModel viewModel = (StartAuthFragment.LaunchAuthViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setUserLogin(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            StartAuthFragment.LaunchAuthViewModel viewModel = (StartAuthFragment.LaunchAuthViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setUserPassword(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };

    public FragmentLaunchAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root FrameLayout, the two EditTexts and the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the view model and 1 is the enableLoginButton LiveData.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so this single bit rewrites all
                // views and attaches the text watchers.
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

    public void setHandler(@Nullable java.lang.Object Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Registers the new view model as local field 0 and drops the previous one, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, (StartAuthFragment.LaunchAuthViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is deferred, so several setters called in a row fold into one executeBindings
        // pass over the accumulated bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 1) return false;
        // Any change on local field 1 maps to 0x40. On field 0, fieldId 0 (all properties) maps to
        // 0x4, and the two text properties get their own bits. For example, a userPassword change
        // sets only 0x20, which meets only the 0x2c mask.
        long bit = localFieldId == 1 ? 0x40L : fieldId == 0 ? 0x4L : fieldId == BR.userLogin ? 0x10L : fieldId == BR.userPassword ? 0x20L : 0L;
        // Other view-model properties return false, so they request no rebind.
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
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartAuthFragment.LaunchAuthViewModel viewModel = (StartAuthFragment.LaunchAuthViewModel) mViewModel;
        final LoginClickInteraction handler = (LoginClickInteraction) mHandler;
        OnEditorEnterAction onEditorGoLogin = (OnEditorEnterAction) mOnEditorGoLogin;

        // 0x1c is 0x10 | 0x8 | 0x4, so the user text is rewritten when userLogin changes, on a
        // full rebind, or on a new view model. A null view model empties the field.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getUserLogin() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getUserPassword() : null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Re-registering on each view-model change moves observation to the new LiveData. Its
            // updates arrive only once a lifecycle owner is set on the binding.
            LiveData<Boolean> enable = viewModel != null ? viewModel.getEnableLoginButton() : null;
            updateLiveDataRegistration(1, enable);
            // A missing view model, a missing LiveData, or a null or false value all leave the
            // button disabled.
            this.mboundView3.setEnabled(enable != null && Boolean.TRUE.equals(enable.getValue()));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is 0x8 | 0x2, so only a new onEditorGoLogin or a full rebind resets the enter
            // action. Null is passed when none is set.
            View_extKt.onEditorEnterAction(this.mboundView2, onEditorGoLogin != null ? onEditorGoLogin.getOnEditorAction() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The method reference captures the handler at bind time, so a later handler takes
            // effect only through setHandler's 0x1 bit. A null handler removes the listener.
            this.mboundView3.setOnClickListener(handler == null ? null : handler::onLogin);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full rebind. They need no reattaching when the view
            // model changes, because the listeners look up mViewModel themselves.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
