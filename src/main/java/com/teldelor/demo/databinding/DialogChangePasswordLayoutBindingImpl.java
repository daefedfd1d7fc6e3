/*
 * Keeps the change-password dialog's views in step with its view model and two callback objects
 * through dirty bits. Setters and observed-field callbacks OR bits into mDirtyFlags under the
 * instance lock and then request a rebind. executeBindings later takes and clears all bits in one
 * step and re-runs only the blocks whose masks they hit. The view model holds observed slot 0, and
 * its two LiveData flags are re-registered into slots 1 and 2 on each pass. Text typed into either
 * password field flows back to the view model through the two inverse listeners.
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
import com.teldelor.demo.launch.login.LoginClickInteraction;
import com.teldelor.demo.participant.dialog.ChangePassDialogViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.View_extKt;

/**
 * Binds the change-password dialog: the two password fields (slots 3 and 4, found by their tags) move text
 * both ways with the view model's passwordFirst and passwordSecond, the second field's enter action is
 * onEditorGoLogin, the button wrap calls the handler's onLogin and is enabled by enableLoginButton, and the
 * progress shows while inProgress. Dirty bits: 0x1 handler, 0x2 onEditorGoLogin, 0x4 view model, 0x8 full
 * rebind, 0x10 a view model property, 0x20 enableLoginButton, 0x40 inProgress.
 */
public class DialogChangePasswordLayoutBindingImpl extends DialogChangePasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views reached by id fill array slots 1 and 2. Slot 0 is the root, and slots 3
        // and 4, the password fields, are mapped without ids.
        sViewsWithIds.put(R.id.change_button_wrap, 1);
        sViewsWithIds.put(R.id.user_profile_password_progress, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;

    /**
     * Runs when the first field's text changes, through the watcher installed in executeBindings.
     * It copies the field's current text into passwordFirst, and does nothing while no view model
     * is set.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChangePassDialogViewModel viewModel = (ChangePassDialogViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setPasswordFirst(TextViewBindingAdapter.getTextString(mboundView3));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChangePassDialogViewModel viewModel = (ChangePassDialogViewModel) mViewModel;
            if (viewModel != null) {
                viewModel.setPasswordSecond(TextViewBindingAdapter.getTextString(mboundView4));
            }
        }
    };

    public DialogChangePasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChangePasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the view model, 1 is enableLoginButton and 2 is inProgress.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags used while mapping. The root tag set below lets the root view lead back
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x8 is in every block's
                // mask, so the next pass rewrites everything.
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
        // Registers first, so the new view model reports property changes on slot 0 and the old
        // one stops reporting. The cast throws if the object is not a ChangePassDialogViewModel.
        updateRegistration(0, (ChangePassDialogViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed slot to its dirty bit; for example, a change in inProgress (slot 2)
        // gives 0x40. An unknown slot gives 0 and is reported as not handled.
        long bit = localFieldId == 0 ? 0x10L : localFieldId == 1 ? 0x20L : localFieldId == 2 ? 0x40L : 0L;
        if (bit == 0L) return false;
        synchronized(this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePassDialogViewModel viewModel = (ChangePassDialogViewModel) mViewModel;
        final LoginClickInteraction handler = (LoginClickInteraction) mHandler;
        OnEditorEnterAction onEditorGoLogin = (OnEditorEnterAction) mOnEditorGoLogin;

        // Mask 0x1c covers the view model, a full rebind or a view-model property. A change in
        // enableLoginButton alone (0x20) skips this block, so the password text is not rewritten.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? viewModel.getPasswordFirst() : null);
            TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? viewModel.getPasswordSecond() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            LiveData<Boolean> enable = viewModel != null ? viewModel.getEnableLoginButton() : null;
            // Re-registering on every pass points slot 1 at the LiveData the current view model
            // returns, so its later changes come back as bit 0x20.
            updateLiveDataRegistration(1, enable);
            // A missing LiveData, or a null or false value, leaves the wrap disabled; only
            // Boolean.TRUE enables it.
            this.changeButtonWrap.setEnabled(enable != null && Boolean.TRUE.equals(enable.getValue()));
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            LiveData<Boolean> progress = viewModel != null ? viewModel.getInProgress() : null;
            updateLiveDataRegistration(2, progress);
            // Same rule as the button: the progress bar shows only for TRUE, and otherwise is GONE
            // so it takes no space.
            this.userProfilePasswordProgress.setVisibility(progress != null && Boolean.TRUE.equals(progress.getValue()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on bit 0x2 or a full rebind. A null onEditorGoLogin passes null as the action.
            View_extKt.onEditorEnterAction(this.mboundView4, onEditorGoLogin != null ? onEditorGoLogin.getOnEditorAction() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null handler removes the click listener. The cast of mHandler above throws if a
            // handler of another type was set.
            this.changeButtonWrap.setOnClickListener(handler == null ? null : handler::onLogin);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are installed only on a full rebind, since the two listener objects never
            // change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
