/*
 * Concrete binding that keeps six digit EditTexts and a LoginOTPPasswordViewModel in two-way sync.
 * setModel and setOnEditorGoLogin record the value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under the lock and redoes only the affected work:
 * the digit texts, the editor-enter action on every field, or, on a full rebind, the text
 * watchers. Typing flows back through one InverseBindingListener per field, which writes that
 * field's text to the matching passWordN setter.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;
import com.teldelor.demo.launch.login.otp.LoginOTPPasswordViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.View_extKt;

public class FragmentLoginOtpPasswordBindingImpl extends FragmentLoginOtpPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the id-tagged views; slot 0 is the root, so 12 slots are mapped in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.login_otp_info_text, 2);
        sViewsWithIds.put(R.id.login_otp_password0, 3);
        sViewsWithIds.put(R.id.login_otp_password1, 4);
        sViewsWithIds.put(R.id.login_otp_password2, 5);
        sViewsWithIds.put(R.id.login_otp_password3, 6);
        sViewsWithIds.put(R.id.login_otp_password4, 7);
        sViewsWithIds.put(R.id.login_otp_password5, 8);
        sViewsWithIds.put(R.id.login_otp_password_button, 9);
        sViewsWithIds.put(R.id.login_otp_password_resend_button, 10);
        sViewsWithIds.put(R.id.login_otp_progress_container, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Two-way text of each digit field: what is typed goes to the model's passWord0..5.
    private final InverseBindingListener[] passwordTextChanged = new InverseBindingListener[6];

    public FragmentLoginOtpPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginOtpPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setModel uses for the model; bindings[1] to bindings[11]
        // become the base's view fields in order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Builds one listener per digit; index is copied to a final local because the anonymous
        // class can only capture a final variable, and each listener keeps its own position.
        for (int i = 0; i < 6; i++) {
            final int index = i;
            passwordTextChanged[i] = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads mModel at the moment of typing, so text typed while no model is set is
                    // not stored anywhere.
                    LoginOTPPasswordViewModel model = mModel;
                    if (model != null) {
                        setPassword(model, index, TextViewBindingAdapter.getTextString(passwordFields()[index]));
                    }
                }
            };
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns a new array on each call, ordered so that position i is digit i for getPassword,
     * setPassword and the listeners.
     */
    private EditText[] passwordFields() {
        return new EditText[] { loginOtpPassword0, loginOtpPassword1, loginOtpPassword2, loginOtpPassword3, loginOtpPassword4, loginOtpPassword5 };
    }

    /**
     * Maps a digit index to its getter; any index other than 0 to 4 falls to passWord5, so both 5
     * and -1 read it.
     */
    private static String getPassword(LoginOTPPasswordViewModel model, int index) {
        switch (index) {
            case 0: return model.getPassWord0();
            case 1: return model.getPassWord1();
            case 2: return model.getPassWord2();
            case 3: return model.getPassWord3();
            case 4: return model.getPassWord4();
            default: return model.getPassWord5();
        }
    }

    /**
     * Setter counterpart of getPassword with the same index mapping, so index 5 writes passWord5.
     */
    private static void setPassword(LoginOTPPasswordViewModel model, int index, String value) {
        switch (index) {
            case 0: model.setPassWord0(value); break;
            case 1: model.setPassWord1(value); break;
            case 2: model.setPassWord2(value); break;
            case 3: model.setPassWord3(value); break;
            case 4: model.setPassWord4(value); break;
            default: model.setPassWord5(value); break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings (0x5 and 0x6) include
                // it, so the next pass sets the texts, the editor actions and the watchers.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((LoginOTPPasswordViewModel) variable);
        }
        else if (BR.onEditorGoLogin == variableId) {
            setOnEditorGoLogin((OnEditorEnterAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginOTPPasswordViewModel Model) {
        // Moves observable slot 0 from the previous model to this one, so only the current model's
        // changes reach onFieldChange; null just stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setOnEditorGoLogin(@Nullable OnEditorEnterAction OnEditorGoLogin) {
        this.mOnEditorGoLogin = OnEditorGoLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onEditorGoLogin);
        super.requestRebind();
    }

    // Any change of the model (a pasted code sets every digit) refreshes the digit texts.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, and it holds the model; returning true makes the base
        // class schedule a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 the model or one of its digits changed, 0x2 onEditorGoLogin was set, 0x4 a
    // full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOTPPasswordViewModel model = mModel;
        OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;
        EditText[] fields = passwordFields();
        // Runs for a model change or a full rebind; with flags 0x1, only this block runs, and a
        // null model blanks all six fields. setText skips a field whose text already matches, so
        // the pass that follows a watcher's write-back leaves the field as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            for (int i = 0; i < fields.length; i++) {
                TextViewBindingAdapter.setText(fields[i], model != null ? getPassword(model, i) : null);
            }
        }
        // Runs when the handler changes or on a full rebind; with flags 0x2, only the actions
        // update. All six fields get the same action, or null when no handler is set.
        if ((dirtyFlags & 0x6L) != 0) {
            kotlin.jvm.functions.Function1<View, kotlin.Unit> action = onEditorGoLogin != null ? onEditorGoLogin.getOnEditorAction() : null;
            for (EditText field : fields) {
                View_extKt.onEditorEnterAction(field, action);
            }
        }
        // Watchers are attached only on a full rebind, first queued by the constructor's
        // invalidateAll; setTextWatcher replaces the watcher it attached before, so a later
        // invalidateAll does not stack them. Only the after-change slot is used.
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < fields.length; i++) {
                TextViewBindingAdapter.setTextWatcher(fields[i], (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextChanged[i]);
            }
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
