/*
 * Keeps the dialog's message field and send button in step with two bindable variables, a handler
 * and a view model. Setters and observable-property callbacks only set bits in mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later copies and clears those bits and
 * applies only the view updates whose masks they hit. Typed text flows back through an inverse
 * listener that writes into the current view model.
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
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog;
import com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler;

/**
 * Binds the matchmaking-message dialog: the message field (slot 4, found by its tag) moves text both ways
 * with the view model's message, and the send button wrap calls the handler's onSendMessage. Dirty bits:
 * 0x1 handler, 0x2 view model, 0x4 full rebind, 0x8 a view model property.
 */

public class DialogChangeBmMessageLayoutBindingImpl extends DialogChangeBmMessageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_button_wrap, 1);
        sViewsWithIds.put(R.id.user_profile_message, 2);
        sViewsWithIds.put(R.id.user_profile_message_progress, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView4;

    /**
     * Runs on text changes once the watcher is installed and reads mViewModel at call time, so it
     * writes to whichever view model is current.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChangeBMMessageDialog.DialogViewModel viewModel = (ChangeBMMessageDialog.DialogViewModel) mViewModel;
            // With no view model set, the typed text is not stored anywhere.
            if (viewModel != null) {
                viewModel.setMessage(TextViewBindingAdapter.getTextString(mboundView4));
            }
        }
    };

    public DialogChangeBmMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChangeBmMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observer slot 0, which setViewModel uses to watch the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first executeBindings set the text, the click listener and
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.handler == variableId) {
            setHandler((java.lang.Object) variable);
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

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        // Moves the slot-0 observer to the new view model before storing it; the cast throws for
        // an object that is not a DialogViewModel, before mViewModel changes.
        updateRegistration(0, (ChangeBMMessageDialog.DialogViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed, so any property change on it refreshes the
        // text, whatever fieldId changed.
        if (localFieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the view
            // updates sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeBMMessageDialog.DialogViewModel viewModel = (ChangeBMMessageDialog.DialogViewModel) mViewModel;
        // The cast throws ClassCastException if setHandler was given anything other than a
        // ChangeMessageDialogHandler or null.
        final ChangeMessageDialogHandler handler = (ChangeMessageDialogHandler) mHandler;

        // Example: after setViewModel alone the flags are 0x2; 0x2 & 0xe is nonzero, so the text
        // is refreshed, while 0x2 & 0x5 and 0x2 & 0x4 are 0, so the listener and watcher are left
        // as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? viewModel.getMessage() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null handler removes the click listener; otherwise each click calls onSendMessage
            // on the handler captured here.
            this.sendButtonWrap.setOnClickListener(handler == null ? null : handler::onSendMessage);
        }
        // Only a full rebind installs the watcher, so it is set in the constructor's first pass
        // and again after any invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
