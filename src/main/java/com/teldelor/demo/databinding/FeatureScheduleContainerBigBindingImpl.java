/*
 * Connects the schedule button's clicks to the handler variable. The constructor maps two views,
 * creates one OnClickListener with source id 1 and calls invalidateAll. That sets dirty flag 0x2,
 * so the first executeBindings installs the listener on scheduleButton. A click reaches
 * _internalCallbackOnClick, which reads mHandler at that moment and calls addToSchedule with the
 * clicked view. setHandler only marks flag 0x1, which executeBindings never tests, so swapping
 * handlers never reinstalls the listener. mDirtyFlags is shared state guarded by
 * synchronized(this).
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.generated.callback.OnClickListener;

public class FeatureScheduleContainerBigBindingImpl extends FeatureScheduleContainerBigBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback142;

    public FeatureScheduleContainerBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: index 0 holds the root progress group and index 1 the button; no
        // id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeatureScheduleContainerBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[1]
            , (com.teldelor.demo.ui.widget.ScheduleProgressGroup) bindings[0]
            );
        // Clears the tags used while mapping these views.
        this.scheduleButton.setTag(null);
        this.scheduleButtonGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 handler flag is dropped;
                // executeBindings only checks 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id setHandler passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            setHandler((com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHandler that lands after this point
            // marks a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is installed; a later
        // setHandler leaves 0x1, and 0x1 & 0x2 is 0, so nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.scheduleButton, this.mCallback142);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;



        // Tests the local copy, so a concurrent setHandler(null) between the check and the call
        // cannot cause a null dereference.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.addToSchedule(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
