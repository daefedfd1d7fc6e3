/*
 * Binds activity_list_messages: the constructor collects the thirteen identified views plus the
 * FrameLayout root into an array, passes them to the superclass and marks everything dirty. Each
 * of the three variables owns one dirty bit, 0x1, 0x2 and 0x4, while invalidateAll uses 0x8.
 * setVariable routes by BR id to the setters, which set their bit, notify property callbacks and
 * request a rebind. executeBindings clears all bits without touching any view, so setting a
 * variable does not change any view by itself.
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

public class ActivityListMessagesBindingImpl extends ActivityListMessagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indices the private constructor reads; chat_title_edit_confirm
        // in slot 1 becomes the first view argument to the superclass.
        sViewsWithIds.put(R.id.chat_title_edit_confirm, 1);
        sViewsWithIds.put(R.id.menu_overlay, 2);
        sViewsWithIds.put(R.id.message_edit_wrapper, 3);
        sViewsWithIds.put(R.id.message_empty_text, 4);
        sViewsWithIds.put(R.id.message_recycler_view, 5);
        sViewsWithIds.put(R.id.message_text_edit, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.image_wrap, 8);
        sViewsWithIds.put(R.id.person_logo, 9);
        sViewsWithIds.put(R.id.chat_name_container, 10);
        sViewsWithIds.put(R.id.chat_name_edit, 11);
        sViewsWithIds.put(R.id.participants_list_container, 12);
        sViewsWithIds.put(R.id.message_progress_bar, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityListMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 and the thirteen ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityListMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot number in the superclass parameter order; for example slot 7
        // is the toolbar and slot 13 the progress bar.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.teldelor.demo.ui.views.MenuOverlayView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first bit not used by a setter (0x1, 0x2, 0x4), and it replaces the
                // current flags rather than ORing into them.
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
        // Example: with BR.onPerson as the id, the value goes to setOnPerson and true is returned;
        // an id matching none of the three returns false and stores nothing.
        boolean variableSet = true;
        if (BR.onEditorActionSend == variableId) {
            // The cast to Object cannot fail, so values of any type are accepted.
            setOnEditorActionSend((java.lang.Object) variable);
        }
        else if (BR.onPerson == variableId) {
            setOnPerson((java.lang.Object) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnEditorActionSend(@Nullable java.lang.Object OnEditorActionSend) {
        // The field is written before the flag and the notification, so callbacks told of the
        // change read the new value through getOnEditorActionSend.
        this.mOnEditorActionSend = OnEditorActionSend;
        synchronized(this) {
            // ORs in its own bit so earlier pending changes stay flagged; right after construction
            // the flags are 0x8, so this makes 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that onEditorActionSend changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.onEditorActionSend);
        super.requestRebind();
    }

    public void setOnPerson(@Nullable java.lang.Object OnPerson) {
        this.mOnPerson = OnPerson;
        synchronized(this) {
            // Bit 0x2 belongs to onPerson; with 0x1 already pending the flags become 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPerson);
        super.requestRebind();
    }

    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to viewModel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes inside the bound objects never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit at once, so all pending variable changes count as handled even
            // though no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones and is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
