/*
 * Binds the session profile screen's layout to a single click-handler variable. The constructor
 * resolves 132 view slots from the inflated hierarchy, wraps twelve buttons' clicks in numbered
 * callbacks and marks everything for a full refresh. A handler arrives through setHandler or
 * setVariable, which set a dirty bit and request a rebind. executeBindings then reads and clears
 * the bit mask under a lock, attaches the click callbacks on a full pass, and forwards the handler
 * to two nested bindings of the same included layout. Clicks come back through
 * _internalCallbackOnClick, which maps each callback number to one of five handler methods and
 * does nothing while no handler is set.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements the callback Listener so the numbered click wrappers created in the constructor can
 * route back into _internalCallbackOnClick on this instance.
 */
public class FeatureActivitySessionProfileBindingImpl extends FeatureActivitySessionProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts: slots 1 and 7 each host one instance of
     * feature_schedule_container_big, whose bindings land in slots 15 and 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 through 131, for views that mapBindings finds by id rather than by
     * binding tag. Slots 0 to 14 belong to the fifteen views whose tags the constructor clears,
     * and slots 15 and 16 belong to the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized with 132, the same slot count the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(132);
        // Each setIncludes call takes parallel arrays of include tag name, target slot and layout
        // resource, so the three arrays must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"feature_schedule_container_big"},
            new int[] {15},
            new int[] {com.teldelor.demo.R.layout.feature_schedule_container_big});
        // Second include, same layout, hosted at slot 7 with its binding at slot 16. The
        // constructor reads slots 15 and 16 as the two FeatureScheduleContainerBigBinding
        // arguments.
        sIncludes.setIncludes(7, 
            new String[] {"feature_schedule_container_big"},
            new int[] {16},
            new int[] {com.teldelor.demo.R.layout.feature_schedule_container_big});
        // Every id below is put exactly once; SparseIntArray.put with a repeated id would
        // overwrite the earlier slot, so one of the two slots would never be filled from this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.app_bar, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.content, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.scrollView, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionContentWrap, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.cl_header_container, 22);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionLogoImage, 23);
        sViewsWithIds.put(com.teldelor.demo.R.id.countdown_container, 24);
        sViewsWithIds.put(com.teldelor.demo.R.id.countdown_card, 25);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_countdown_container, 26);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_week_container, 27);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_week_value, 28);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_week_text, 29);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_day_container, 30);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_day_value, 31);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_day_text, 32);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_hour_container, 33);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_hour_value, 34);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_hour_text, 35);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_minute_container, 36);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_minute_value, 37);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_room_minute_text, 38);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTrackWrap, 39);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTrackTitle, 40);
        sViewsWithIds.put(com.teldelor.demo.R.id.live_card, 41);
        sViewsWithIds.put(com.teldelor.demo.R.id.live_image, 42);
        sViewsWithIds.put(com.teldelor.demo.R.id.llPastSession, 43);
        sViewsWithIds.put(com.teldelor.demo.R.id.session_title, 44);
        sViewsWithIds.put(com.teldelor.demo.R.id.llPriceAndBookedState, 45);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvPrice, 46);
        sViewsWithIds.put(com.teldelor.demo.R.id.booked_tv, 47);
        sViewsWithIds.put(com.teldelor.demo.R.id.is_over_marker, 48);
        sViewsWithIds.put(com.teldelor.demo.R.id.rate_session_btn, 49);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_container, 50);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_logo_wrapper, 51);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_logo, 52);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_title, 53);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitor_location, 54);
        sViewsWithIds.put(com.teldelor.demo.R.id.info_container, 55);
        sViewsWithIds.put(com.teldelor.demo.R.id.date_wrap, 56);
        sViewsWithIds.put(com.teldelor.demo.R.id.date_icon, 57);
        sViewsWithIds.put(com.teldelor.demo.R.id.date_title, 58);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_wrap, 59);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_icon, 60);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_title, 61);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_local_wrap, 62);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_local_icon, 63);
        sViewsWithIds.put(com.teldelor.demo.R.id.time_local_title, 64);
        sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_container, 65);
        sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_text, 66);
        sViewsWithIds.put(com.teldelor.demo.R.id.list_location_wrap, 67);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_icon, 68);
        sViewsWithIds.put(com.teldelor.demo.R.id.location_title, 69);
        sViewsWithIds.put(com.teldelor.demo.R.id.type_container, 70);
        sViewsWithIds.put(com.teldelor.demo.R.id.type_icon, 71);
        sViewsWithIds.put(com.teldelor.demo.R.id.type_text, 72);
        sViewsWithIds.put(com.teldelor.demo.R.id.language_container, 73);
        sViewsWithIds.put(com.teldelor.demo.R.id.language_icon, 74);
        sViewsWithIds.put(com.teldelor.demo.R.id.language_text, 75);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionPaidWrap, 76);
        sViewsWithIds.put(com.teldelor.demo.R.id.price_guid, 77);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionPriceTitle, 78);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionPriceValue, 79);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTaxTitle, 80);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTaxValue, 81);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTotalTitle, 82);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionTotalValue, 83);
        sViewsWithIds.put(com.teldelor.demo.R.id.subject_tags_container, 84);
        sViewsWithIds.put(com.teldelor.demo.R.id.tag_divider, 85);
        sViewsWithIds.put(com.teldelor.demo.R.id.tags_title, 86);
        sViewsWithIds.put(com.teldelor.demo.R.id.tagsContainer, 87);
        sViewsWithIds.put(com.teldelor.demo.R.id.tags, 88);
        sViewsWithIds.put(com.teldelor.demo.R.id.person_expand_gradient, 89);
        sViewsWithIds.put(com.teldelor.demo.R.id.expand_button, 90);
        sViewsWithIds.put(com.teldelor.demo.R.id.description_container, 91);
        sViewsWithIds.put(com.teldelor.demo.R.id.info_title, 92);
        sViewsWithIds.put(com.teldelor.demo.R.id.info_text, 93);
        sViewsWithIds.put(com.teldelor.demo.R.id.info_expand, 94);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_container, 95);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_title_container, 96);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_title, 97);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_progress_bar, 98);
        sViewsWithIds.put(com.teldelor.demo.R.id.sponsors_content, 99);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakers_container, 100);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakersTitleWrap, 101);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionSpeakersTitle, 102);
        sViewsWithIds.put(com.teldelor.demo.R.id.speakersProgressBar, 103);
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionSpeakersContent, 104);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_container, 105);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_title_container, 106);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_title, 107);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_progress_bar, 108);
        sViewsWithIds.put(com.teldelor.demo.R.id.moderators_content, 109);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacts_container, 110);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacts_title_wrap, 111);
        sViewsWithIds.put(com.teldelor.demo.R.id.session_contacts_title, 112);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacts_progress_bar, 113);
        sViewsWithIds.put(com.teldelor.demo.R.id.session_contacts_content, 114);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentWrap, 115);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentProgressBar, 116);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentTitle, 117);
        sViewsWithIds.put(com.teldelor.demo.R.id.contents_list, 118);
        sViewsWithIds.put(com.teldelor.demo.R.id.bottom_holder, 119);
        sViewsWithIds.put(com.teldelor.demo.R.id.action_container, 120);
        sViewsWithIds.put(com.teldelor.demo.R.id.basket_guideline, 121);
        sViewsWithIds.put(com.teldelor.demo.R.id.basket_price_container, 122);
        sViewsWithIds.put(com.teldelor.demo.R.id.basket_price_title, 123);
        sViewsWithIds.put(com.teldelor.demo.R.id.basket_price, 124);
        sViewsWithIds.put(com.teldelor.demo.R.id.booked_tv2, 125);
        sViewsWithIds.put(com.teldelor.demo.R.id.basket_button_group, 126);
        sViewsWithIds.put(com.teldelor.demo.R.id.basket_progress, 127);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_demo_container, 128);
        sViewsWithIds.put(com.teldelor.demo.R.id.join_container, 129);
        sViewsWithIds.put(com.teldelor.demo.R.id.rate_session_btn2, 130);
        // Slot 131 is the last one. With 132 slots the indices run 0 to 131, so adding a view here
        // also means raising both 132 counts.
        sViewsWithIds.put(com.teldelor.demo.R.id.sessionProgressBar, 131);
    }
    // dirty flags; all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Twelve click wrappers, one per clickable button. Their names do not follow their source
     * numbers; for example, mCallback39 carries 6. To trace a button, follow it through
     * executeBindings to its wrapper's number, then to the matching case in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback34;

    /**
     * Public entry point. mapBindings walks the inflated root once and fills a 132-entry array
     * using the include table and the id table; the private constructor then unpacks that array by
     * index.
     */
    public FeatureActivitySessionProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 132, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array entry to its view type and hands them to the superclass in its declared
     * parameter order. A wrong index or type here throws ClassCastException when this binding is
     * created.
     */
    private FeatureActivitySessionProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the local field observers, one for each nested binding that onFieldChange
        // tells apart by id 0 or 1. One argument is passed as null instead of being read from the
        // array, so that field stays null for this layout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[120]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[8]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[126]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[121]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[124]
            , (android.widget.LinearLayout) bindings[122]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[123]
            , (android.widget.ProgressBar) bindings[127]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[47]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[125]
            , (android.view.View) bindings[119]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[3]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[110]
            , null
            , (android.widget.ProgressBar) bindings[113]
            , (android.widget.FrameLayout) bindings[111]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[116]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[117]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.FrameLayout) bindings[118]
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
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[48]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[129]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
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
            , (android.widget.LinearLayout) bindings[45]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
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
            , (com.google.android.material.button.MaterialButton) bindings[130]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding) bindings[16]
            , (com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.FrameLayout) bindings[114]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[112]
            , (android.widget.LinearLayout) bindings[21]
            , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[76]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[78]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[79]
            , (android.widget.ProgressBar) bindings[131]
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
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[72]
            );
        // Clearing the tags removes the markers mapBindings used to find these fifteen views,
        // leaving each view's tag free after binding.
        this.basketButton.setTag(null);
        this.basketContainer.setTag(null);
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
        this.rootCoordinatorLayout.setTag(null);
        // Marks both nested bindings as contained in this one, so a rebind they request is routed
        // through this binding.
        setContainedBinding(this.scheduleBtn);
        setContainedBinding(this.scheduleButtonContainer);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        // The second argument is the source number that later arrives as sourceId. The numbers 1
        // to 12 are each used exactly once across these twelve wrappers.
        mCallback43 = new com.teldelor.demo.generated.callback.OnClickListener(this, 10);
        mCallback42 = new com.teldelor.demo.generated.callback.OnClickListener(this, 9);
        mCallback44 = new com.teldelor.demo.generated.callback.OnClickListener(this, 11);
        mCallback37 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.teldelor.demo.generated.callback.OnClickListener(this, 7);
        mCallback38 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback41 = new com.teldelor.demo.generated.callback.OnClickListener(this, 8);
        mCallback35 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.teldelor.demo.generated.callback.OnClickListener(this, 12);
        mCallback34 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and asks for a pass, so the listeners and the handler are
        // applied the first time bindings execute instead of waiting for setHandler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x8 instead of ORing into it. This drops the initial all-ones
        // value and any pending 0x1, 0x2 or 0x4 bits, which the 0x8 pass covers anyway because 0x8
        // satisfies both tests in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested bindings as well, so their own state is rebuilt when
        // executeBindingsOn runs them on the next pass.
        scheduleButtonContainer.invalidateAll();
        scheduleBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's mask first, under the same lock the writers use, then each nested
        // binding. If any of the three has pending work the answer is true; it is false only when
        // all three are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleButtonContainer.hasPendingBindings()) {
            return true;
        }
        if (scheduleBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the same id setHandler notifies. Any other id leaves state
     * untouched and returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // Passing a non-handler object with id 5 throws ClassCastException at this cast, while
            // null passes through and clears the handler.
            setHandler((com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler Handler) {
        // mHandler is declared in the superclass. Only the mask update below is synchronized, and
        // readers copy the field into a local once per call.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 marks a handler change. It passes the 0xc test in executeBindings but not
            // the 0x8 test, so the next pass forwards the new handler to the nested bindings
            // without reattaching listeners.
            mDirtyFlags |= 0x4L;
        }
        // The rebind is only requested here, so the nested bindings receive the new handler on the
        // next scheduled pass, not during this call.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both nested bindings, so all three bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        scheduleButtonContainer.setLifecycleOwner(lifecycleOwner);
        scheduleBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is scheduleBtn and 1 is scheduleButtonContainer. Any other id is unknown
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleBtn((com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding) object, fieldId);
            case 1 :
                return onChangeScheduleButtonContainer((com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleBtn(com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding ScheduleBtn, int fieldId) {
        // Only a change with fieldId 0 is recorded, as bit 0x1. Other property ids return false
        // and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the method above but records bit 0x2. Neither 0x1 nor 0x2 passes the 0x8 or 0xc
     * tests in executeBindings, so a pass caused only by these bits just reruns the nested
     * bindings.
     */
    private boolean onChangeScheduleButtonContainer(com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding ScheduleButtonContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The result depends only on the bits captured below and the handler value read once at the
     * start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step. A setHandler or invalidateAll that lands
        // during this pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mHandler once keeps both nested bindings on the same handler even if setHandler
        // runs in the middle of this pass.
        com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;
        // Listeners are attached only on a full refresh, because the twelve callback objects are
        // final and never change. For example, a mask of 0x4 from setHandler gives 0x4 & 0x8 = 0
        // and skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each button is paired with one wrapper, and the wrapper's source number picks the
            // handler method. basketButton (source 6) and btnBookSession (source 1) both reach
            // onBasket.
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.basketButton, mCallback39);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.btnBookSession, mCallback34);
            // checkoutButton and checkoutButton2 use sources 2 and 7, both of which reach
            // openBasket.
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.checkoutButton, mCallback35);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.checkoutButton2, mCallback40);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.joinButton, mCallback37);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.joinButton2, mCallback43);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.joinDemoButton, mCallback36);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.joinDemoButton2, mCallback41);
            // The four location buttons use sources 5, 12, 9 and 11, all of which call openHall.
            // The join pairs use 4 and 10 for onOpenRoom and 3 and 8 for onOpenDemoRoom.
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.locationButton, mCallback38);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.locationButton2, mCallback45);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.locationButton2Small, mCallback42);
            com.teldelor.demo.ui.View_extKt.setOnSingleClickListener(this.locationButtonJoinSmall, mCallback44);
        }
        // 0xc combines the handler bit 0x4 and the full-refresh bit 0x8, so the handler is pushed
        // down after setHandler and after invalidateAll. A null handler is passed down as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.scheduleBtn.setHandler(handler);
            this.scheduleButtonContainer.setHandler(handler);
        }
        // Always runs, whatever bits were set, so each nested binding flushes its own pending
        // changes, including the handler set just above, within this pass.
        executeBindingsOn(scheduleButtonContainer);
        executeBindingsOn(scheduleBtn);
    }
    /**
     * Single entry point for all twelve click wrappers. The handler is read once and each case
     * checks it for null, so a click before setHandler, or after the handler is cleared, does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler = mHandler;

        // Twelve sources map onto five handler methods: 1 and 6 to onBasket, 2 and 7 to
        // openBasket, 3 and 8 to onOpenDemoRoom, 4 and 10 to onOpenRoom, and 5, 9, 11 and 12 to
        // openHall. An id outside 1 to 12 matches no case and is ignored.
        switch(sourceId) {
            // The clicked view is forwarded unchanged as the handler method's argument.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBasket(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openBasket(callbackArg_0);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onOpenDemoRoom(callbackArg_0);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onOpenRoom(callbackArg_0);
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openHall(callbackArg_0);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBasket(callbackArg_0);
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openBasket(callbackArg_0);
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onOpenDemoRoom(callbackArg_0);
                }
                break;
            }
            case 9: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openHall(callbackArg_0);
                }
                break;
            }
            case 10: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onOpenRoom(callbackArg_0);
                }
                break;
            }
            case 11: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openHall(callbackArg_0);
                }
                break;
            }
            // Last case. Adding a clickable button means a new source number 13 here, a new
            // wrapper in the constructor and a new listener line in the 0x8 block of
            // executeBindings.
            case 12: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openHall(callbackArg_0);
                }
                break;
            }
        }
    }
}
