/*
 * Binds the tinder swipe screen by mapping 17 slots of its layout onto the base class fields and
 * sending six kinds of click to a TinderSwipeHandler. Slot 0 is the root ConstraintLayout, slots 1
 * to 6 are the clickable views (they have no entry in the id table), and slots 7 to 16 come from
 * the id table. The first executeBindings after invalidateAll gives each clickable view a listener
 * that carries a source id. _internalCallbackOnClick receives that id and calls the matching
 * handler method using the handler current at click time, so replacing the handler needs no new
 * listeners. The view model is only stored.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentTinderSwipeBindingImpl extends FragmentTinderSwipeBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 7 because slots 0 to 6 are taken by the root and the six click
        // targets.
        sViewsWithIds.put(R.id.tinderSwipeView, 7);
        sViewsWithIds.put(R.id.tinderButtonsWrap, 8);
        sViewsWithIds.put(R.id.tinderMessageButtonText, 9);
        sViewsWithIds.put(R.id.tinderRejectButtonText, 10);
        sViewsWithIds.put(R.id.tinderConfirmButtonText, 11);
        sViewsWithIds.put(R.id.tinderMeetingButtonText, 12);
        sViewsWithIds.put(R.id.showMyMatchesText, 13);
        sViewsWithIds.put(R.id.showMyMatchesArrow, 14);
        sViewsWithIds.put(R.id.emptyText, 15);
        sViewsWithIds.put(R.id.matchingProgressBar, 16);
    }
    /**
     * The root is kept here because the base type takes only the child views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * There is one listener per clickable view, and the constructor gives each its own source id:
     * mCallback72 is 1 for message, 73 is 2 for reject, 74 is 3 for confirm, 75 is 4 for meeting,
     * 76 is 5 for show matches, and 77 is 6 for the error text.
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;

    public FragmentTinderSwipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 17: the root, the six click targets and the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTinderSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[7]
            );
        // Clears the tags of the root and the six click targets, the views mapped without an id
        // entry, once they have been captured.
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMyMatchesWrap.setTag(null);
        this.tinderConfirmButton.setTag(null);
        this.tinderMeetingButton.setTag(null);
        this.tinderMessageButton.setTag(null);
        this.tinderRejectButton.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on; for
        // example, 6 leads to handler.onErrorClick when the error text is tapped.
        mCallback77 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        mCallback74 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback72 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback75 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback73 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings checks before attaching listeners; setting the
                // whole flag to 0x4 also clears the handler bit.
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
        // Variable id 5 goes to setHandler and 31 to setViewModel; any other id returns false,
        // telling the caller the variable was not taken.
        if (5 == variableId) {
            setHandler((com.teldelor.demo.matching.TinderSwipeHandler) variable);
        }
        else if (31 == variableId) {
            setViewModel((com.teldelor.demo.matching.TinderSwipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.matching.TinderSwipeHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit and requests a rebind. executeBindings acts only on 0x4, so the
            // listeners stay as they are, and each click still reaches the new handler because it
            // reads mHandler at that moment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with 5, the same id setVariable uses for the handler.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel ViewModel) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so nothing on
        // screen is recomputed.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set while views are being updated stays
            // in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll; for example, dirtyFlags of 0x1 from
        // setHandler alone skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.errorText.setOnClickListener(mCallback77);
            this.showMyMatchesWrap.setOnClickListener(mCallback76);
            this.tinderConfirmButton.setOnClickListener(mCallback74);
            this.tinderMeetingButton.setOnClickListener(mCallback75);
            this.tinderMessageButton.setOnClickListener(mCallback72);
            this.tinderRejectButton.setOnClickListener(mCallback73);
        }
    }
    /**
     * Called by each listener with its source id; a null handler makes any click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;
        // handler != null
        boolean handlerJavaLangObjectNull3 = false;
        // handler != null
        boolean handlerJavaLangObjectNull4 = false;
        // handler != null
        boolean handlerJavaLangObjectNull5 = false;



        // sourceId matches the ids given in the constructor; a value outside 1 to 6 falls through
        // the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, a tap on the message button is ignored.
                if (handlerJavaLangObjectNull) {



                    handler.tinderMessage();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {



                    // Case 2 comes from the reject button via mCallback73.
                    handler.tinderReject();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {



                    // Case 3 comes from the confirm button via mCallback74.
                    handler.tinderConfirm();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull3 = (handler) != (null);
                if (handlerJavaLangObjectNull3) {



                    // Case 4 comes from the meeting button via mCallback75.
                    handler.tinderMeeting();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull4 = (handler) != (null);
                if (handlerJavaLangObjectNull4) {



                    // Case 5 comes from the show-matches wrapper, the RelativeLayout in slot 5.
                    handler.showMyMatchers();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull5 = (handler) != (null);
                if (handlerJavaLangObjectNull5) {



                    // Case 6 comes from the error text in slot 6.
                    handler.onErrorClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
    flag mapping end*/
}
