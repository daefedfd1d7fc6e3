/*
 * Binds the views of this session-profile layout variant: it finds the views once, gives twelve
 * buttons click callbacks, and passes one click handler on to itself and to two embedded
 * schedule-button bindings. mapBindings fills a 132-slot array from the static include and id
 * tables, and the constructor hands those slots to the base class fields. The base class is given
 * the handler through setHandler or setVariable. Either call sets a dirty bit and asks for a
 * rebind. executeBindings takes the dirty bits under the instance lock and sets the listeners on a
 * full refresh. It then passes the handler into both included bindings and runs their pending
 * bindings. Each listener carries a source id, and _internalCallbackOnClick turns that id into a
 * handler method, reading the handler at click time.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;
import com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler;
import com.teldelor.demo.generated.callback.OnClickListener;
import com.teldelor.demo.ui.View_extKt;

/**
 * The class is passed as the Listener to each OnClickListener it creates, so clicks on the bound
 * buttons arrive at _internalCallbackOnClick together with the listener's source id.
 */
public class FeatureActivitySessionProfileBindingLandImpl extends FeatureActivitySessionProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Lists the layouts embedded in this one. Slot 1 and slot 7 each hold one copy of
     * feature_schedule_container_big, and the bindings of those copies go into slots 15 and 16 of
     * the mapped array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array; mapBindings uses it to find views by id and to
     * fill slots 17 through 131.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // OnClickListener
    private final View.OnClickListener mCallback124;
    /**
     * The number in each callback field minus 114 gives the source id it is built with. For
     * example, mCallback125 is built with 11, which _internalCallbackOnClick routes to openBasket.
     */
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback123;
    private final View.OnClickListener mCallback119;
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback115;

    static {
        // 132 is the size of the bindings array. Slots 0 to 14 hold tagged views, 15 and 16 the
        // two included bindings, and 17 to 131 the views from the id table, so this size and the
        // one given to mapBindings must stay equal.
        sIncludes = new IncludedLayouts(132);
        // The include inside the view at slot 1 is stored at slot 15 and later cast to
        // FeatureScheduleContainerBigBinding.
        sIncludes.setIncludes(1
                , new String[]{"feature_schedule_container_big"}
                , new int[]{15}
                , new int[]{R.layout.feature_schedule_container_big});
        // The same layout is included a second time inside slot 7, the LinearLayout kept as
        // mboundView7. It lands in slot 16 as a separate binding object with its own state.
        sIncludes.setIncludes(7
                , new String[]{"feature_schedule_container_big"}
                , new int[]{16}
                , new int[]{R.layout.feature_schedule_container_big});
        // Each put pairs one R.id with one slot, and the slots run without gaps from 17 upward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.content, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.sessionContentWrap, 21);
        sViewsWithIds.put(R.id.cl_header_container, 22);
        sViewsWithIds.put(R.id.sessionLogoImage, 23);
        sViewsWithIds.put(R.id.countdown_container, 24);
        sViewsWithIds.put(R.id.countdown_card, 25);
        sViewsWithIds.put(R.id.join_room_countdown_container, 26);
        sViewsWithIds.put(R.id.join_room_week_container, 27);
        sViewsWithIds.put(R.id.join_room_week_value, 28);
        sViewsWithIds.put(R.id.join_room_week_text, 29);
        sViewsWithIds.put(R.id.join_room_day_container, 30);
        sViewsWithIds.put(R.id.join_room_day_value, 31);
        sViewsWithIds.put(R.id.join_room_day_text, 32);
        sViewsWithIds.put(R.id.join_room_hour_container, 33);
        sViewsWithIds.put(R.id.join_room_hour_value, 34);
        sViewsWithIds.put(R.id.join_room_hour_text, 35);
        sViewsWithIds.put(R.id.join_room_minute_container, 36);
        sViewsWithIds.put(R.id.join_room_minute_value, 37);
        sViewsWithIds.put(R.id.join_room_minute_text, 38);
        sViewsWithIds.put(R.id.sessionTrackWrap, 39);
        sViewsWithIds.put(R.id.sessionTrackTitle, 40);
        sViewsWithIds.put(R.id.live_card, 41);
        sViewsWithIds.put(R.id.live_image, 42);
        sViewsWithIds.put(R.id.llPastSession, 43);
        sViewsWithIds.put(R.id.session_title, 44);
        sViewsWithIds.put(R.id.is_over_marker, 45);
        sViewsWithIds.put(R.id.llPriceAndBookedState, 46);
        sViewsWithIds.put(R.id.tvPrice, 47);
        sViewsWithIds.put(R.id.booked_tv, 48);
        sViewsWithIds.put(R.id.rate_session_btn, 49);
        sViewsWithIds.put(R.id.exhibitor_container, 50);
        sViewsWithIds.put(R.id.exhibitor_logo_wrapper, 51);
        sViewsWithIds.put(R.id.exhibitor_logo, 52);
        sViewsWithIds.put(R.id.exhibitor_title, 53);
        sViewsWithIds.put(R.id.exhibitor_location, 54);
        sViewsWithIds.put(R.id.info_container, 55);
        sViewsWithIds.put(R.id.date_wrap, 56);
        sViewsWithIds.put(R.id.date_icon, 57);
        sViewsWithIds.put(R.id.date_title, 58);
        sViewsWithIds.put(R.id.time_wrap, 59);
        sViewsWithIds.put(R.id.time_icon, 60);
        sViewsWithIds.put(R.id.time_title, 61);
        sViewsWithIds.put(R.id.time_local_wrap, 62);
        sViewsWithIds.put(R.id.time_local_icon, 63);
        sViewsWithIds.put(R.id.time_local_title, 64);
        sViewsWithIds.put(R.id.day_alert_container, 65);
        sViewsWithIds.put(R.id.day_alert_text, 66);
        sViewsWithIds.put(R.id.list_location_wrap, 67);
        sViewsWithIds.put(R.id.location_icon, 68);
        sViewsWithIds.put(R.id.location_title, 69);
        sViewsWithIds.put(R.id.type_container, 70);
        sViewsWithIds.put(R.id.type_icon, 71);
        sViewsWithIds.put(R.id.type_text, 72);
        sViewsWithIds.put(R.id.language_container, 73);
        sViewsWithIds.put(R.id.language_icon, 74);
        sViewsWithIds.put(R.id.language_text, 75);
        sViewsWithIds.put(R.id.sessionPaidWrap, 76);
        sViewsWithIds.put(R.id.price_guid, 77);
        sViewsWithIds.put(R.id.sessionPriceTitle, 78);
        sViewsWithIds.put(R.id.sessionPriceValue, 79);
        sViewsWithIds.put(R.id.sessionTaxTitle, 80);
        sViewsWithIds.put(R.id.sessionTaxValue, 81);
        sViewsWithIds.put(R.id.sessionTotalTitle, 82);
        sViewsWithIds.put(R.id.sessionTotalValue, 83);
        sViewsWithIds.put(R.id.subject_tags_container, 84);
        sViewsWithIds.put(R.id.tag_divider, 85);
        sViewsWithIds.put(R.id.tags_title, 86);
        sViewsWithIds.put(R.id.tagsContainer, 87);
        sViewsWithIds.put(R.id.tags, 88);
        sViewsWithIds.put(R.id.person_expand_gradient, 89);
        sViewsWithIds.put(R.id.expand_button, 90);
        sViewsWithIds.put(R.id.description_container, 91);
        sViewsWithIds.put(R.id.info_title, 92);
        sViewsWithIds.put(R.id.info_text, 93);
        sViewsWithIds.put(R.id.info_expand, 94);
        sViewsWithIds.put(R.id.sponsors_container, 95);
        sViewsWithIds.put(R.id.sponsors_title_container, 96);
        sViewsWithIds.put(R.id.sponsors_title, 97);
        sViewsWithIds.put(R.id.sponsors_progress_bar, 98);
        sViewsWithIds.put(R.id.sponsors_content, 99);
        sViewsWithIds.put(R.id.speakers_container, 100);
        sViewsWithIds.put(R.id.speakersTitleWrap, 101);
        sViewsWithIds.put(R.id.sessionSpeakersTitle, 102);
        sViewsWithIds.put(R.id.speakersProgressBar, 103);
        sViewsWithIds.put(R.id.sessionSpeakersContent, 104);
        sViewsWithIds.put(R.id.moderators_container, 105);
        sViewsWithIds.put(R.id.moderators_title_container, 106);
        sViewsWithIds.put(R.id.moderators_title, 107);
        sViewsWithIds.put(R.id.moderators_progress_bar, 108);
        sViewsWithIds.put(R.id.moderators_content, 109);
        sViewsWithIds.put(R.id.sessionProgressBar, 110);
        sViewsWithIds.put(R.id.contacts_container, 111);
        sViewsWithIds.put(R.id.contacts_title_wrap, 112);
        sViewsWithIds.put(R.id.session_contacts_title, 113);
        sViewsWithIds.put(R.id.contacts_progress_bar, 114);
        sViewsWithIds.put(R.id.session_contacts_content, 115);
        sViewsWithIds.put(R.id.contacts_divider, 116);
        sViewsWithIds.put(R.id.contentWrap, 117);
        sViewsWithIds.put(R.id.contentProgressBar, 118);
        sViewsWithIds.put(R.id.contentTitle, 119);
        sViewsWithIds.put(R.id.contents_list, 120);
        sViewsWithIds.put(R.id.bottom_holder, 121);
        sViewsWithIds.put(R.id.action_container, 122);
        sViewsWithIds.put(R.id.basket_container, 123);
        sViewsWithIds.put(R.id.basket_price_container, 124);
        sViewsWithIds.put(R.id.basket_price_title, 125);
        sViewsWithIds.put(R.id.basket_price, 126);
        sViewsWithIds.put(R.id.join_demo_container, 127);
        sViewsWithIds.put(R.id.join_container, 128);
        sViewsWithIds.put(R.id.basket_button_group, 129);
        sViewsWithIds.put(R.id.basket_progress, 130);
        // Slot 131 is the highest index, so the 132-slot array is exactly full. A new id would
        // take slot 132, and both array sizes would have to become 133.
        sViewsWithIds.put(R.id.rate_session_btn2, 131);
    }

    /**
     * Finds every view and include slot under root in one pass before delegating, so the private
     * constructor receives a filled array.
     */
    public FeatureActivitySessionProfileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size and the two static tables given here must match the ones built in the static
        // block, or slots stay unfilled or go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 132, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast below must match the view type found at that slot; a mismatch throws
     * ClassCastException while the binding is being built.
     */
    private FeatureActivitySessionProfileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches local ids 0 and 1 in
        // onFieldChange. The other arguments give slots to base-class fields in the order of its
        // parameters. The two null entries leave those base fields null for this layout.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[122]
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (com.teldelor.demo.ui.views.StateIconButton) bindings[14]
                , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[129]
                , (android.view.View) bindings[123]
                , null
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[126]
                , (android.widget.LinearLayout) bindings[124]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[125]
                , (android.widget.ProgressBar) bindings[130]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[48]
                , null
                , (android.view.View) bindings[121]
                , (com.teldelor.demo.ui.views.StateIconButton) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (com.teldelor.demo.ui.views.StateIconButton) bindings[4]
                , (com.teldelor.demo.ui.views.StateIconButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[111]
                , (android.view.View) bindings[116]
                , (android.widget.ProgressBar) bindings[114]
                , (android.widget.FrameLayout) bindings[112]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
                , (android.widget.ProgressBar) bindings[118]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[119]
                , (android.widget.LinearLayout) bindings[117]
                , (android.widget.FrameLayout) bindings[120]
                , (com.google.android.material.card.MaterialCardView) bindings[25]
                , (android.widget.FrameLayout) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[58]
                , (android.widget.LinearLayout) bindings[56]
                , (com.google.android.material.card.MaterialCardView) bindings[65]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[66]
                , (android.widget.LinearLayout) bindings[91]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[54]
                , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[52]
                , (com.google.android.material.card.MaterialCardView) bindings[51]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[53]
                , (com.google.android.material.button.MaterialButton) bindings[90]
                , (android.widget.LinearLayout) bindings[55]
                , (com.google.android.material.button.MaterialButton) bindings[94]
                , (com.teldelor.demo.ui.widget.ExpandableTextViewNew) bindings[93]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[92]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[45]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[127]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[30]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[32]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[31]
                , (android.widget.LinearLayout) bindings[33]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[35]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[34]
                , (android.widget.LinearLayout) bindings[36]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[38]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
                , (android.widget.LinearLayout) bindings[27]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[29]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[28]
                , (android.widget.LinearLayout) bindings[73]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[75]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.FrameLayout) bindings[41]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[46]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
                , (android.widget.FrameLayout) bindings[109]
                , (android.widget.ProgressBar) bindings[108]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[107]
                , (android.widget.FrameLayout) bindings[106]
                , (android.widget.FrameLayout) bindings[89]
                , (androidx.constraintlayout.widget.Guideline) bindings[77]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (com.google.android.material.button.MaterialButton) bindings[131]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (FeatureScheduleContainerBigBinding) bindings[16]
                , (FeatureScheduleContainerBigBinding) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[20]
                , (android.widget.FrameLayout) bindings[115]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[113]
                , (android.widget.LinearLayout) bindings[21]
                , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[23]
                , (com.google.android.material.card.MaterialCardView) bindings[76]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[78]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[79]
                , (android.widget.ProgressBar) bindings[110]
                , (android.widget.FrameLayout) bindings[104]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[102]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[80]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[81]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[44]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[82]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[83]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[40]
                , (com.google.android.material.card.MaterialCardView) bindings[39]
                , (android.widget.LinearLayout) bindings[100]
                , (android.widget.ProgressBar) bindings[103]
                , (android.widget.FrameLayout) bindings[101]
                , (android.widget.LinearLayout) bindings[95]
                , (android.widget.FrameLayout) bindings[99]
                , (android.widget.ProgressBar) bindings[98]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[97]
                , (android.widget.FrameLayout) bindings[96]
                , (android.widget.LinearLayout) bindings[84]
                , (android.view.View) bindings[85]
                , (com.google.android.flexbox.FlexboxLayout) bindings[88]
                , (com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout) bindings[87]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[86]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[64]
                , (android.widget.LinearLayout) bindings[62]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[61]
                , (android.widget.LinearLayout) bindings[59]
                , (androidx.appcompat.widget.Toolbar) bindings[18]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[47]
                , (android.widget.LinearLayout) bindings[70]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[72]
        );
        // mapBindings has already read these views' tags to find them, so clearing the tags here
        // leaves each view's tag free once binding is done.
        this.basketButton.setTag(null);
        this.btnBookSession.setTag(null);
        this.buttonsContainer.setTag(null);
        this.checkoutButton.setTag(null);
        this.checkoutButton2.setTag(null);
        this.joinButton.setTag(null);
        this.joinButton2.setTag(null);
        this.joinDemoButton.setTag(null);
        this.joinDemoButton2.setTag(null);
        this.locationButton.setTag(null);
        this.locationButton2.setTag(null);
        this.locationButton2Small.setTag(null);
        this.locationButtonJoinSmall.setTag(null);
        // Slot 7 is the only tagged slot with no base-class field, so it is kept here; it is the
        // parent of the second include.
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rootCoordinatorLayout.setTag(null);
        // Registers each included binding as contained by this one, so a rebind requested by a
        // child goes through this binding.
        setContainedBinding(this.scheduleBtn);
        setContainedBinding(this.scheduleButtonContainer);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 10);
        // Source ids 1 to 12 are unique, one per listener. Several ids lead to the same handler
        // method because several buttons share an action.
        mCallback125 = new OnClickListener(this, 11);
        mCallback118 = new OnClickListener(this, 4);
        mCallback122 = new OnClickListener(this, 8);
        mCallback123 = new OnClickListener(this, 9);
        mCallback119 = new OnClickListener(this, 5);
        mCallback116 = new OnClickListener(this, 2);
        mCallback120 = new OnClickListener(this, 6);
        mCallback117 = new OnClickListener(this, 3);
        mCallback121 = new OnClickListener(this, 7);
        mCallback126 = new OnClickListener(this, 12);
        mCallback115 = new OnClickListener(this, 1);
        // Replaces the starting all-ones value of mDirtyFlags with only the full-refresh bit 0x8
        // and schedules the first executeBindings. That first pass sets every click listener.
        invalidateAll();
    }

    /**
     * Dirty bits used throughout: 0x1 and 0x2 for changes reported by the two includes, 0x4 for a
     * new handler, and 0x8 for a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x8 alone already makes executeBindings enter
            // both of its branches: 0x8 is inside the 0xc mask, so any other pending bit adds
            // nothing.
            mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so their own bindings run again when executeBindingsOn
        // reaches them at the end of executeBindings.
        scheduleButtonContainer.invalidateAll();
        scheduleBtn.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Reports pending work while this binding or either include still has unused dirty bits. The
     * first check becomes false only after executeBindings sets mDirtyFlags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the binding's own flags, so a dirty include alone still makes
        // the method report pending work.
        if (scheduleButtonContainer.hasPendingBindings()) {
            return true;
        }
        if (scheduleBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its id. 5 is the handler's id, the same id setHandler passes to
     * notifyPropertyChanged. Any other id changes nothing and makes the method return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setHandler((com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler that the click callbacks read at click time, then sets bit 0x4 so the
     * next executeBindings passes it to both includes. The click listeners are not set again.
     */
    @Override
    public void setHandler(@Nullable SessionProfileClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // ORed so that a pending full refresh (0x8) or include bits are kept.
            mDirtyFlags |= 0x4L;
        }
        // Property id 5 is the same id that setVariable accepts.
        notifyPropertyChanged(5);
        // Example: after the first bind, setHandler(h) leaves the flags at 0x4. executeBindings
        // then skips the 0x8 branch and runs only the 0xc branch, which passes h to both includes.
        super.requestRebind();
    }

    /**
     * Handles change notices from observed fields. Local id 0 is scheduleBtn and 1 is
     * scheduleButtonContainer; any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScheduleBtn((FeatureScheduleContainerBigBinding) object, fieldId);
            case 1:
                return onChangeScheduleButtonContainer((FeatureScheduleContainerBigBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScheduleBtn(FeatureScheduleContainerBigBinding ScheduleBtn, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id from the include returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is not tested in executeBindings, so on its own it leads to a pass that
                // only runs the includes' pending bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScheduleButtonContainer(FeatureScheduleContainerBigBinding ScheduleButtonContainer, int fieldId) {
        // Same rule for the second include, using bit 0x2 instead of 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so this binding and both includes share one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scheduleButtonContainer.setLifecycleOwner(lifecycleOwner);
        scheduleBtn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs on a scheduled rebind. It takes and clears the dirty bits, applies only the branches
     * those bits select, then lets each include apply its own pending changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and clearing them happen in one locked step, so a bit set while the
        // body runs is kept for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so both includes receive the same instance even if setHandler
        // runs meanwhile.
        com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;
        // Listeners are set only on a full refresh. They are final and look up the handler when
        // clicked, so a later handler change needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each button gets the callback whose source id _internalCallbackOnClick maps to its
            // action: basketButton gets id 12 (onBasket), btnBookSession id 2, and joinButton id 1
            // (onOpenRoom).
            View_extKt.setOnSingleClickListener(this.basketButton, mCallback126);
            View_extKt.setOnSingleClickListener(this.btnBookSession, mCallback116);
            View_extKt.setOnSingleClickListener(this.checkoutButton, mCallback117);
            View_extKt.setOnSingleClickListener(this.checkoutButton2, mCallback125);
            View_extKt.setOnSingleClickListener(this.joinButton, mCallback115);
            View_extKt.setOnSingleClickListener(this.joinButton2, mCallback123);
            View_extKt.setOnSingleClickListener(this.joinDemoButton, mCallback118);
            View_extKt.setOnSingleClickListener(this.joinDemoButton2, mCallback121);
            View_extKt.setOnSingleClickListener(this.locationButton, mCallback119);
            View_extKt.setOnSingleClickListener(this.locationButton2, mCallback120);
            View_extKt.setOnSingleClickListener(this.locationButton2Small, mCallback122);
            View_extKt.setOnSingleClickListener(this.locationButtonJoinSmall, mCallback124);
        }
        // 0xc covers both a new handler (0x4) and a full refresh (0x8). For example, flags of 0x8
        // give 0x8 & 0xc = 0x8, which is non-zero, so the includes receive the handler on the
        // first bind even while it is still null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.scheduleBtn.setHandler(handler);
            this.scheduleButtonContainer.setHandler(handler);
        }
        // The includes run after the handler has been passed into them, so their own pass already
        // sees the new value.
        executeBindingsOn(scheduleButtonContainer);
        executeBindingsOn(scheduleBtn);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Sends a click to a handler method by its source id. Ids 1 and 9 call onOpenRoom, 4 and 7
        // onOpenDemoRoom, 2 and 12 onBasket, 3 and 11 openBasket, and 5, 6, 8 and 10 openHall. An
        // id outside 1 to 12 does nothing.
        boolean callbackArg_0_ = false;
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 1 comes from joinButton. mHandler is assigned to an
            // OnlineSessionInteraction local, so its declared type can be used as that interface.
            case 1: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction handler = mHandler;

                // A null handler makes the click do nothing, so taps before setHandler are dropped
                // rather than throwing.
                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction handler_onOpenRoom = handler;

                    handler_onOpenRoom.onOpenRoom(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from btnBookSession; id 12 from basketButton reaches the same
            // onBasket call.
            case 2: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_onBasket = handler;

                    handler_onBasket.onBasket(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from checkoutButton and shares openBasket with id 11 from
            // checkoutButton2.
            case 3: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_openBasket = handler;

                    handler_openBasket.openBasket(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from joinDemoButton. Here mHandler is used through its
            // OnlineSessionDemoInteraction type.
            case 4: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionDemoInteraction handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionDemoInteraction handler_onOpenDemoRoom = handler;

                    handler_onOpenDemoRoom.onOpenDemoRoom(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from locationButton. Ids 6, 8 and 10 repeat the same openHall call
            // for the other location buttons.
            case 5: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_openHall = handler;

                    handler_openHall.openHall(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from locationButton2.
            case 6: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_openHall = handler;

                    handler_openHall.openHall(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from joinDemoButton2, the second button that triggers
            // onOpenDemoRoom.
            case 7: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionDemoInteraction handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionDemoInteraction handler_onOpenDemoRoom = handler;

                    handler_onOpenDemoRoom.onOpenDemoRoom(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from locationButton2Small.
            case 8: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_openHall = handler;

                    handler_openHall.openHall(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from joinButton2 and shares onOpenRoom with id 1.
            case 9: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction handler_onOpenRoom = handler;

                    handler_onOpenRoom.onOpenRoom(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from locationButtonJoinSmall.
            case 10: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_openHall = handler;

                    handler_openHall.openHall(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from checkoutButton2.
            case 11: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_openBasket = handler;

                    handler_openBasket.openBasket(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from basketButton, the first listener set in executeBindings.
            case 12: {
                // handler != null
                com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

                callbackArg_0_ = handler != null;
                if (callbackArg_0_) {
                    // handler
                    com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler_onBasket = handler;

                    handler_onBasket.onBasket(callbackArg_0);
                }
                // Every case ends with break, so one click calls one handler method at most.
                break;
            }
        }
    }
}
