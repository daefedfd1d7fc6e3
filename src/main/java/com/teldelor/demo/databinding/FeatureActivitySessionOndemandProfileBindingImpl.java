/*
 * Binds a session profile screen layout to a single handler and sends clicks on two of its views
 * to that handler. The constructor maps 51 view slots from a static id-to-slot table and hands
 * them to the superclass. It then creates two numbered click callbacks and marks the binding fully
 * dirty. Setting the handler or invalidating raises bits in a dirty mask guarded by this object's
 * lock. executeBindings takes and clears that mask and installs the click listeners only when the
 * invalidate-all bit is present. Each click reads the handler at that moment, so a handler set
 * later is used without reinstalling listeners.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

public class FeatureActivitySessionOndemandProfileBindingImpl extends FeatureActivitySessionOndemandProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array built by mapBindings. Slots run from 3 to 50.
        // Slots 0 to 2 are not listed; they are the root, playWrapper and watchVideoBtn, whose
        // tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.sessionContentWrap, 7);
        sViewsWithIds.put(R.id.session_logo, 8);
        sViewsWithIds.put(R.id.category_wrapper, 9);
        sViewsWithIds.put(R.id.category_title, 10);
        sViewsWithIds.put(R.id.play_icon, 11);
        sViewsWithIds.put(R.id.session_title, 12);
        sViewsWithIds.put(R.id.time_text, 13);
        sViewsWithIds.put(R.id.exhibitor_container, 14);
        sViewsWithIds.put(R.id.exhibitor_logo_wrapper, 15);
        sViewsWithIds.put(R.id.exhibitor_logo, 16);
        sViewsWithIds.put(R.id.exhibitor_title, 17);
        sViewsWithIds.put(R.id.exhibitor_location, 18);
        sViewsWithIds.put(R.id.subject_tags_container, 19);
        sViewsWithIds.put(R.id.tag_divider, 20);
        sViewsWithIds.put(R.id.tags_title, 21);
        sViewsWithIds.put(R.id.tagsContainer, 22);
        sViewsWithIds.put(R.id.tags, 23);
        sViewsWithIds.put(R.id.person_expand_gradient, 24);
        sViewsWithIds.put(R.id.expand_button, 25);
        sViewsWithIds.put(R.id.description_container, 26);
        sViewsWithIds.put(R.id.info_title, 27);
        sViewsWithIds.put(R.id.info_text, 28);
        sViewsWithIds.put(R.id.info_expand, 29);
        sViewsWithIds.put(R.id.sponsors_container, 30);
        sViewsWithIds.put(R.id.sponsors_title, 31);
        sViewsWithIds.put(R.id.sponsorsProgressBar, 32);
        sViewsWithIds.put(R.id.sponsors_content, 33);
        sViewsWithIds.put(R.id.speakers_container, 34);
        sViewsWithIds.put(R.id.speakersTitleWrap, 35);
        sViewsWithIds.put(R.id.sessionSpeakersTitle, 36);
        sViewsWithIds.put(R.id.speakersProgressBar, 37);
        sViewsWithIds.put(R.id.sessionSpeakersContent, 38);
        sViewsWithIds.put(R.id.moderators_container, 39);
        sViewsWithIds.put(R.id.moderators_title_container, 40);
        sViewsWithIds.put(R.id.moderators_title, 41);
        sViewsWithIds.put(R.id.moderatorsProgressBar, 42);
        sViewsWithIds.put(R.id.moderators_content, 43);
        sViewsWithIds.put(R.id.contacts_container, 44);
        sViewsWithIds.put(R.id.contacts_title_wrap, 45);
        sViewsWithIds.put(R.id.session_contacts_title, 46);
        sViewsWithIds.put(R.id.contacts_progress_bar, 47);
        sViewsWithIds.put(R.id.session_contacts_content, 48);
        sViewsWithIds.put(R.id.contacts_divider, 49);
        sViewsWithIds.put(R.id.sessionProgressBar, 50);
    }
    /**
     * Root LinearLayout taken from slot 0 of the mapped bindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built with source id 1, the id handled by the first case of _internalCallbackOnClick, and
     * attached to playWrapper.
     */
    private final android.view.View.OnClickListener mCallback113;
    /**
     * Built with source id 2, the second case of _internalCallbackOnClick, and attached to
     * watchVideoBtn.
     */
    private final android.view.View.OnClickListener mCallback114;

    public FeatureActivitySessionOndemandProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the slot count: the highest mapped slot, 50, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FeatureActivitySessionOndemandProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change. The casts must stay in the same order as the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.view.View) bindings[49]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.FrameLayout) bindings[45]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.teldelor.demo.ui.widget.ExpandableTextViewNew) bindings[28]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.ProgressBar) bindings[42]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[41]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[48]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[8]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.FrameLayout) bindings[38]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[36]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[32]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each view the layout marked for binding, so the tag no longer counts
        // as a pending marker once the view is bound.
        this.mboundView0.setTag(null);
        this.playWrapper.setTag(null);
        this.watchVideoBtn.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback113 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // Sets the invalidate-all bit so the first bind pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending handler bit is dropped. executeBindings
                // never tests that bit, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout declares. Any other id leaves the binding
        // unchanged and returns false so the caller knows it was not accepted.
        if (5 == variableId) {
            setHandler((com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction Handler) {
        // The field is written before the dirty bit is raised, so any later bind or click sees the
        // new handler.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings acts only on 0x2. A
            // handler change alone therefore rebinds nothing, and clicks still reach the new
            // handler because they read mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable accepts, so observers of that property are told of
        // the change.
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
            // Copies and clears the mask in one locked step. A change made while this pass runs
            // sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the mask is 0x2, and 0x2 & 0x2 is nonzero, so the listeners are
        // installed. After only setHandler the mask is 0x1, and 0x1 & 0x2 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only on this path, so these two views have click handling only
            // after an invalidate-all pass.
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.playWrapper, this.mCallback113);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.watchVideoBtn, this.mCallback114);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id chooses the branch. Id 1 is playWrapper and id 2 is watchVideoBtn; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Handler
                com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;



                // With no handler set, the click is ignored.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    // Passes the clicked view on to the handler.
                    if (Handler != null) { Handler.onOpenRoom(callbackArg_0); }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Handler
                com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    // Same action as case 1: the watch button also calls onOpenRoom, here with the
                    // watchVideoBtn view.
                    if (Handler != null) { Handler.onOpenRoom(callbackArg_0); }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
