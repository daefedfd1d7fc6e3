/*
 * Exposes the views of the feature_activity_session_profile layout as public final fields, so code
 * can reach them without findViewById, plus one bindable click-handler property. A concrete
 * subclass collects the views and passes them all through the protected constructor, which stores
 * each one in the field of the same name. That subclass also implements setHandler, while
 * getHandler here reads mHandler. Callers create instances only through the static inflate
 * overloads or bind, all of which route through the default DataBindingComponent and this layout's
 * id. Three view fields are nullable, and two fields are nested bindings rather than views.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

/**
 * Abstract, so only the subclass that maps the inflated tree can construct it. Callers hold this
 * type and use its fields directly.
 */
public abstract class FeatureActivitySessionProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionContainer;

  /**
   * A Material AppBarLayout. Its scroll behaviour depends on being a direct child of a
   * CoordinatorLayout, and this binding exposes two such fields, content and
   * rootCoordinatorLayout.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  /**
   * Typed as the app's StateIconButton, as are btnBookSession, checkoutButton and checkoutButton2,
   * so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton basketButton;

  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup basketButtonGroup;

  /**
   * Typed only as View, so anything beyond View methods needs a cast. The same holds for
   * bottomHolder, contactsDivider and tagDivider.
   */
  @NonNull
  public final android.view.View basketContainer;

  /**
   * Marked nullable, unlike the other Guideline, priceGuid, so callers must check it for null
   * before use.
   */
  @Nullable
  public final androidx.constraintlayout.widget.Guideline basketGuideline;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView basketPrice;

  @NonNull
  public final android.widget.LinearLayout basketPriceContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView basketPriceTitle;

  /**
   * One of several ProgressBar fields: basketProgress, contactsProgressBar, contentProgressBar,
   * moderatorsProgressBar, sessionProgressBar, speakersProgressBar and sponsorsProgressBar. Each
   * is a separate view whose visibility is set on its own.
   */
  @NonNull
  public final android.widget.ProgressBar basketProgress;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView bookedTv;

  /**
   * Nullable while bookedTv is not, so code that updates both must null-check this one.
   */
  @Nullable
  public final com.teldelor.demo.ui.views.DefiniteTextView bookedTv2;

  @NonNull
  public final android.view.View bottomHolder;

  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton btnBookSession;

  @NonNull
  public final android.widget.LinearLayout buttonsContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton checkoutButton;

  /**
   * A separate view from checkoutButton, so enabling or hiding one does not change the other
   * unless code sets both.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton checkoutButton2;

  /**
   * One of the ConstraintLayout fields, along with contactsContainer, exhibitorContainer,
   * joinContainer, joinDemoContainer and moderatorsContainer.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeaderContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contactsContainer;

  /**
   * Nullable and typed only as View, so guard it before changing its visibility.
   */
  @Nullable
  public final android.view.View contactsDivider;

  @NonNull
  public final android.widget.ProgressBar contactsProgressBar;

  @NonNull
  public final android.widget.FrameLayout contactsTitleWrap;

  /**
   * One of two CoordinatorLayout fields, with rootCoordinatorLayout. They are distinct views, so
   * anything anchored to a coordinator, such as a Snackbar, must name the intended one.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout content;

  @NonNull
  public final android.widget.ProgressBar contentProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView contentTitle;

  @NonNull
  public final android.widget.LinearLayout contentWrap;

  @NonNull
  public final android.widget.FrameLayout contentsList;

  @NonNull
  public final com.google.android.material.card.MaterialCardView countdownCard;

  @NonNull
  public final android.widget.FrameLayout countdownContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dateIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView dateTitle;

  @NonNull
  public final android.widget.LinearLayout dateWrap;

  @NonNull
  public final com.google.android.material.card.MaterialCardView dayAlertContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView dayAlertText;

  @NonNull
  public final android.widget.LinearLayout descriptionContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout exhibitorContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorLocation;

  /**
   * Typed as UniversalExternalImage from the shared libraries module, the same type as
   * sessionLogoImage.
   */
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorLogo;

  @NonNull
  public final com.google.android.material.card.MaterialCardView exhibitorLogoWrapper;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitle;

  /**
   * A MaterialButton, as are infoExpand, both join and joinDemo pairs, the four location buttons
   * and both rateSessionBtn fields.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton expandButton;

  @NonNull
  public final android.widget.LinearLayout infoContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton infoExpand;

  /**
   * Typed as the app's ExpandableTextViewNew rather than a plain TextView, so its own API is
   * reachable without a cast.
   */
  @NonNull
  public final com.teldelor.demo.ui.widget.ExpandableTextViewNew infoText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView infoTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView isOverMarker;

  /**
   * Paired with joinButton2. Each is its own non-null view, so a state change applied to one is
   * not mirrored on the other unless code sets both. The same holds for the joinDemoButton,
   * locationButton and rateSessionBtn pairs.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton joinButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton joinButton2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout joinContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton joinDemoButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton joinDemoButton2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout joinDemoContainer;

  /**
   * Outer LinearLayout for four groups that follow, named week, day, hour and minute. Each group
   * has one LinearLayout field and two DefiniteTextView fields, a Text and a Value.
   */
  @NonNull
  public final android.widget.LinearLayout joinRoomCountdownContainer;

  @NonNull
  public final android.widget.LinearLayout joinRoomDayContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomDayText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomDayValue;

  @NonNull
  public final android.widget.LinearLayout joinRoomHourContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomHourText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomHourValue;

  @NonNull
  public final android.widget.LinearLayout joinRoomMinuteContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomMinuteText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomMinuteValue;

  @NonNull
  public final android.widget.LinearLayout joinRoomWeekContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomWeekText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView joinRoomWeekValue;

  @NonNull
  public final android.widget.LinearLayout languageContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView languageIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView languageText;

  @NonNull
  public final android.widget.LinearLayout listLocationWrap;

  @NonNull
  public final android.widget.FrameLayout liveCard;

  /**
   * A plain ImageView, while the row icons in this binding are AppCompatImageView.
   */
  @NonNull
  public final android.widget.ImageView liveImage;

  @NonNull
  public final android.widget.LinearLayout llPastSession;

  @NonNull
  public final android.widget.LinearLayout llPriceAndBookedState;

  @NonNull
  public final com.google.android.material.button.MaterialButton locationButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton locationButton2;

  @NonNull
  public final com.google.android.material.button.MaterialButton locationButton2Small;

  @NonNull
  public final com.google.android.material.button.MaterialButton locationButtonJoinSmall;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView locationIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView locationTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout moderatorsContainer;

  /**
   * The moderators, sponsors, speakers and contacts groups each expose a FrameLayout content
   * field, a ProgressBar and a title DefiniteTextView, alongside a FrameLayout title field. Code
   * that fills one group should use that group's matching fields.
   */
  @NonNull
  public final android.widget.FrameLayout moderatorsContent;

  @NonNull
  public final android.widget.ProgressBar moderatorsProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView moderatorsTitle;

  @NonNull
  public final android.widget.FrameLayout moderatorsTitleContainer;

  @NonNull
  public final android.widget.FrameLayout personExpandGradient;

  /**
   * A ConstraintLayout Guideline draws nothing and serves only as a constraint anchor, so moving
   * it shifts whatever views are constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline priceGuid;

  @NonNull
  public final com.google.android.material.button.MaterialButton rateSessionBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton rateSessionBtn2;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

  /**
   * A nested binding for an included layout, not a View. Its views are reached through its own
   * fields and its root through getRoot(). scheduleButtonContainer has the same type but is a
   * separate instance.
   */
  @NonNull
  public final com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding scheduleBtn;

  @NonNull
  public final com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding scheduleButtonContainer;

  /**
   * NestedScrollView dispatches nested-scroll events that CoordinatorLayout behaviours can
   * consume.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.FrameLayout sessionContactsContent;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionContactsTitle;

  @NonNull
  public final android.widget.LinearLayout sessionContentWrap;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage sessionLogoImage;

  /**
   * A MaterialCardView, like countdownCard, dayAlertContainer, exhibitorLogoWrapper and
   * sessionTrackWrap.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView sessionPaidWrap;

  /**
   * Price, tax and total each come as a title/value pair of DefiniteTextView fields. tvPrice and
   * basketPrice are further fields of the same type, separate from these pairs.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionPriceTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionPriceValue;

  @NonNull
  public final android.widget.ProgressBar sessionProgressBar;

  @NonNull
  public final android.widget.FrameLayout sessionSpeakersContent;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionSpeakersTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionTaxTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionTaxValue;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionTotalTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionTotalValue;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionTrackTitle;

  @NonNull
  public final com.google.android.material.card.MaterialCardView sessionTrackWrap;

  @NonNull
  public final android.widget.LinearLayout speakersContainer;

  @NonNull
  public final android.widget.ProgressBar speakersProgressBar;

  @NonNull
  public final android.widget.FrameLayout speakersTitleWrap;

  @NonNull
  public final android.widget.LinearLayout sponsorsContainer;

  @NonNull
  public final android.widget.FrameLayout sponsorsContent;

  @NonNull
  public final android.widget.ProgressBar sponsorsProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sponsorsTitle;

  @NonNull
  public final android.widget.FrameLayout sponsorsTitleContainer;

  @NonNull
  public final android.widget.LinearLayout subjectTagsContainer;

  @NonNull
  public final android.view.View tagDivider;

  /**
   * A FlexboxLayout from the Google flexbox library. Its wrap and alignment settings come from the
   * layout XML or from code, not from this class.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tags;

  /**
   * Typed as SubjectTagsExpandedFrameLayout from the feature views package, and distinct from both
   * tags and subjectTagsContainer.
   */
  @NonNull
  public final com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout tagsContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView tagsTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView timeIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView timeLocalIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView timeLocalTitle;

  @NonNull
  public final android.widget.LinearLayout timeLocalWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView timeTitle;

  @NonNull
  public final android.widget.LinearLayout timeWrap;

  /**
   * An AppCompat Toolbar. It acts as the action bar only once an activity passes it to
   * setSupportActionBar, which this class does not do.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView tvPrice;

  @NonNull
  public final android.widget.LinearLayout typeContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView typeIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView typeText;

  @Bindable
  protected com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler mHandler;

  /**
   * Each parameter is stored in the field of the same name. Every field is final, so the full set
   * of views must exist when the subclass calls this, and adding a view means adding a field, a
   * parameter and an assignment in step. Parameters run in field-name order, and the subclass's
   * positional arguments must follow it exactly, or views land in the wrong fields or fail the
   * casts.
   */
  protected FeatureActivitySessionProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout actionContainer, com.google.android.material.appbar.AppBarLayout appBar, com.teldelor.demo.ui.views.StateIconButton basketButton, com.teldelor.demo.ui.widget.StarProgressGroup basketButtonGroup, android.view.View basketContainer, androidx.constraintlayout.widget.Guideline basketGuideline, com.teldelor.demo.ui.views.DefiniteTextView basketPrice, android.widget.LinearLayout basketPriceContainer, androidx.appcompat.widget.AppCompatTextView basketPriceTitle, android.widget.ProgressBar basketProgress, com.teldelor.demo.ui.views.DefiniteTextView bookedTv, com.teldelor.demo.ui.views.DefiniteTextView bookedTv2, android.view.View bottomHolder, com.teldelor.demo.ui.views.StateIconButton btnBookSession, android.widget.LinearLayout buttonsContainer, com.teldelor.demo.ui.views.StateIconButton checkoutButton, com.teldelor.demo.ui.views.StateIconButton checkoutButton2, androidx.constraintlayout.widget.ConstraintLayout clHeaderContainer, androidx.constraintlayout.widget.ConstraintLayout contactsContainer, android.view.View contactsDivider, android.widget.ProgressBar contactsProgressBar, android.widget.FrameLayout contactsTitleWrap, androidx.coordinatorlayout.widget.CoordinatorLayout content, android.widget.ProgressBar contentProgressBar, com.teldelor.demo.ui.views.DefiniteTextView contentTitle, android.widget.LinearLayout contentWrap, android.widget.FrameLayout contentsList, com.google.android.material.card.MaterialCardView countdownCard, android.widget.FrameLayout countdownContainer, androidx.appcompat.widget.AppCompatImageView dateIcon, com.teldelor.demo.ui.views.DefiniteTextView dateTitle, android.widget.LinearLayout dateWrap, com.google.android.material.card.MaterialCardView dayAlertContainer, com.teldelor.demo.ui.views.DefiniteTextView dayAlertText, android.widget.LinearLayout descriptionContainer, androidx.constraintlayout.widget.ConstraintLayout exhibitorContainer, com.teldelor.demo.ui.views.DefiniteTextView exhibitorLocation, com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorLogo, com.google.android.material.card.MaterialCardView exhibitorLogoWrapper, com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitle, com.google.android.material.button.MaterialButton expandButton, android.widget.LinearLayout infoContainer, com.google.android.material.button.MaterialButton infoExpand, com.teldelor.demo.ui.widget.ExpandableTextViewNew infoText, com.teldelor.demo.ui.views.DefiniteTextView infoTitle, com.teldelor.demo.ui.views.DefiniteTextView isOverMarker, com.google.android.material.button.MaterialButton joinButton, com.google.android.material.button.MaterialButton joinButton2, androidx.constraintlayout.widget.ConstraintLayout joinContainer, com.google.android.material.button.MaterialButton joinDemoButton, com.google.android.material.button.MaterialButton joinDemoButton2, androidx.constraintlayout.widget.ConstraintLayout joinDemoContainer, android.widget.LinearLayout joinRoomCountdownContainer, android.widget.LinearLayout joinRoomDayContainer, com.teldelor.demo.ui.views.DefiniteTextView joinRoomDayText, com.teldelor.demo.ui.views.DefiniteTextView joinRoomDayValue, android.widget.LinearLayout joinRoomHourContainer, com.teldelor.demo.ui.views.DefiniteTextView joinRoomHourText, com.teldelor.demo.ui.views.DefiniteTextView joinRoomHourValue, android.widget.LinearLayout joinRoomMinuteContainer, com.teldelor.demo.ui.views.DefiniteTextView joinRoomMinuteText, com.teldelor.demo.ui.views.DefiniteTextView joinRoomMinuteValue, android.widget.LinearLayout joinRoomWeekContainer, com.teldelor.demo.ui.views.DefiniteTextView joinRoomWeekText, com.teldelor.demo.ui.views.DefiniteTextView joinRoomWeekValue, android.widget.LinearLayout languageContainer, androidx.appcompat.widget.AppCompatImageView languageIcon, com.teldelor.demo.ui.views.DefiniteTextView languageText, android.widget.LinearLayout listLocationWrap, android.widget.FrameLayout liveCard, android.widget.ImageView liveImage, android.widget.LinearLayout llPastSession, android.widget.LinearLayout llPriceAndBookedState, com.google.android.material.button.MaterialButton locationButton, com.google.android.material.button.MaterialButton locationButton2, com.google.android.material.button.MaterialButton locationButton2Small, com.google.android.material.button.MaterialButton locationButtonJoinSmall, androidx.appcompat.widget.AppCompatImageView locationIcon, com.teldelor.demo.ui.views.DefiniteTextView locationTitle, androidx.constraintlayout.widget.ConstraintLayout moderatorsContainer, android.widget.FrameLayout moderatorsContent, android.widget.ProgressBar moderatorsProgressBar, com.teldelor.demo.ui.views.DefiniteTextView moderatorsTitle, android.widget.FrameLayout moderatorsTitleContainer, android.widget.FrameLayout personExpandGradient, androidx.constraintlayout.widget.Guideline priceGuid, com.google.android.material.button.MaterialButton rateSessionBtn, com.google.android.material.button.MaterialButton rateSessionBtn2, androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout, com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding scheduleBtn, com.teldelor.demo.databinding.FeatureScheduleContainerBigBinding scheduleButtonContainer, androidx.core.widget.NestedScrollView scrollView, android.widget.FrameLayout sessionContactsContent, com.teldelor.demo.ui.views.DefiniteTextView sessionContactsTitle, android.widget.LinearLayout sessionContentWrap, com.teldelor.libraries.utils.widget.UniversalExternalImage sessionLogoImage, com.google.android.material.card.MaterialCardView sessionPaidWrap, com.teldelor.demo.ui.views.DefiniteTextView sessionPriceTitle, com.teldelor.demo.ui.views.DefiniteTextView sessionPriceValue, android.widget.ProgressBar sessionProgressBar, android.widget.FrameLayout sessionSpeakersContent, com.teldelor.demo.ui.views.DefiniteTextView sessionSpeakersTitle, com.teldelor.demo.ui.views.DefiniteTextView sessionTaxTitle, com.teldelor.demo.ui.views.DefiniteTextView sessionTaxValue, com.teldelor.demo.ui.views.DefiniteTextView sessionTitle, com.teldelor.demo.ui.views.DefiniteTextView sessionTotalTitle, com.teldelor.demo.ui.views.DefiniteTextView sessionTotalValue, com.teldelor.demo.ui.views.DefiniteTextView sessionTrackTitle, com.google.android.material.card.MaterialCardView sessionTrackWrap, android.widget.LinearLayout speakersContainer, android.widget.ProgressBar speakersProgressBar, android.widget.FrameLayout speakersTitleWrap, android.widget.LinearLayout sponsorsContainer, android.widget.FrameLayout sponsorsContent, android.widget.ProgressBar sponsorsProgressBar, com.teldelor.demo.ui.views.DefiniteTextView sponsorsTitle, android.widget.FrameLayout sponsorsTitleContainer, android.widget.LinearLayout subjectTagsContainer, android.view.View tagDivider, com.google.android.flexbox.FlexboxLayout tags, com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout tagsContainer, com.teldelor.demo.ui.views.DefiniteTextView tagsTitle, androidx.appcompat.widget.AppCompatImageView timeIcon, androidx.appcompat.widget.AppCompatImageView timeLocalIcon, com.teldelor.demo.ui.views.DefiniteTextView timeLocalTitle, android.widget.LinearLayout timeLocalWrap, com.teldelor.demo.ui.views.DefiniteTextView timeTitle, android.widget.LinearLayout timeWrap, androidx.appcompat.widget.Toolbar toolbar, com.teldelor.demo.ui.views.DefiniteTextView tvPrice, android.widget.LinearLayout typeContainer, androidx.appcompat.widget.AppCompatImageView typeIcon, com.teldelor.demo.ui.views.DefiniteTextView typeText) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks, sizing
    // its listener slots before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.appBar = appBar;
    this.basketButton = basketButton;
    this.basketButtonGroup = basketButtonGroup;
    this.basketContainer = basketContainer;
    // Stored as passed, with no null check, since the field is declared nullable.
    this.basketGuideline = basketGuideline;
    this.basketPrice = basketPrice;
    this.basketPriceContainer = basketPriceContainer;
    this.basketPriceTitle = basketPriceTitle;
    this.basketProgress = basketProgress;
    this.bookedTv = bookedTv;
    this.bookedTv2 = bookedTv2;
    this.bottomHolder = bottomHolder;
    this.btnBookSession = btnBookSession;
    this.buttonsContainer = buttonsContainer;
    this.checkoutButton = checkoutButton;
    this.checkoutButton2 = checkoutButton2;
    this.clHeaderContainer = clHeaderContainer;
    this.contactsContainer = contactsContainer;
    this.contactsDivider = contactsDivider;
    this.contactsProgressBar = contactsProgressBar;
    this.contactsTitleWrap = contactsTitleWrap;
    this.content = content;
    this.contentProgressBar = contentProgressBar;
    this.contentTitle = contentTitle;
    this.contentWrap = contentWrap;
    this.contentsList = contentsList;
    this.countdownCard = countdownCard;
    this.countdownContainer = countdownContainer;
    this.dateIcon = dateIcon;
    this.dateTitle = dateTitle;
    this.dateWrap = dateWrap;
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.descriptionContainer = descriptionContainer;
    this.exhibitorContainer = exhibitorContainer;
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorLogoWrapper = exhibitorLogoWrapper;
    this.exhibitorTitle = exhibitorTitle;
    this.expandButton = expandButton;
    this.infoContainer = infoContainer;
    this.infoExpand = infoExpand;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.isOverMarker = isOverMarker;
    this.joinButton = joinButton;
    this.joinButton2 = joinButton2;
    this.joinContainer = joinContainer;
    this.joinDemoButton = joinDemoButton;
    this.joinDemoButton2 = joinDemoButton2;
    this.joinDemoContainer = joinDemoContainer;
    this.joinRoomCountdownContainer = joinRoomCountdownContainer;
    this.joinRoomDayContainer = joinRoomDayContainer;
    this.joinRoomDayText = joinRoomDayText;
    this.joinRoomDayValue = joinRoomDayValue;
    this.joinRoomHourContainer = joinRoomHourContainer;
    this.joinRoomHourText = joinRoomHourText;
    this.joinRoomHourValue = joinRoomHourValue;
    this.joinRoomMinuteContainer = joinRoomMinuteContainer;
    this.joinRoomMinuteText = joinRoomMinuteText;
    this.joinRoomMinuteValue = joinRoomMinuteValue;
    this.joinRoomWeekContainer = joinRoomWeekContainer;
    this.joinRoomWeekText = joinRoomWeekText;
    this.joinRoomWeekValue = joinRoomWeekValue;
    this.languageContainer = languageContainer;
    this.languageIcon = languageIcon;
    this.languageText = languageText;
    this.listLocationWrap = listLocationWrap;
    this.liveCard = liveCard;
    this.liveImage = liveImage;
    this.llPastSession = llPastSession;
    this.llPriceAndBookedState = llPriceAndBookedState;
    this.locationButton = locationButton;
    this.locationButton2 = locationButton2;
    this.locationButton2Small = locationButton2Small;
    this.locationButtonJoinSmall = locationButtonJoinSmall;
    this.locationIcon = locationIcon;
    this.locationTitle = locationTitle;
    this.moderatorsContainer = moderatorsContainer;
    this.moderatorsContent = moderatorsContent;
    this.moderatorsProgressBar = moderatorsProgressBar;
    this.moderatorsTitle = moderatorsTitle;
    this.moderatorsTitleContainer = moderatorsTitleContainer;
    this.personExpandGradient = personExpandGradient;
    this.priceGuid = priceGuid;
    this.rateSessionBtn = rateSessionBtn;
    this.rateSessionBtn2 = rateSessionBtn2;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    // Keeps the nested binding object itself. The included layout's views are reached through it
    // rather than through fields of this class.
    this.scheduleBtn = scheduleBtn;
    this.scheduleButtonContainer = scheduleButtonContainer;
    this.scrollView = scrollView;
    this.sessionContactsContent = sessionContactsContent;
    this.sessionContactsTitle = sessionContactsTitle;
    this.sessionContentWrap = sessionContentWrap;
    this.sessionLogoImage = sessionLogoImage;
    this.sessionPaidWrap = sessionPaidWrap;
    this.sessionPriceTitle = sessionPriceTitle;
    this.sessionPriceValue = sessionPriceValue;
    this.sessionProgressBar = sessionProgressBar;
    this.sessionSpeakersContent = sessionSpeakersContent;
    this.sessionSpeakersTitle = sessionSpeakersTitle;
    this.sessionTaxTitle = sessionTaxTitle;
    this.sessionTaxValue = sessionTaxValue;
    this.sessionTitle = sessionTitle;
    this.sessionTotalTitle = sessionTotalTitle;
    this.sessionTotalValue = sessionTotalValue;
    this.sessionTrackTitle = sessionTrackTitle;
    this.sessionTrackWrap = sessionTrackWrap;
    this.speakersContainer = speakersContainer;
    this.speakersProgressBar = speakersProgressBar;
    this.speakersTitleWrap = speakersTitleWrap;
    this.sponsorsContainer = sponsorsContainer;
    this.sponsorsContent = sponsorsContent;
    this.sponsorsProgressBar = sponsorsProgressBar;
    this.sponsorsTitle = sponsorsTitle;
    this.sponsorsTitleContainer = sponsorsTitleContainer;
    this.subjectTagsContainer = subjectTagsContainer;
    this.tagDivider = tagDivider;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.tagsTitle = tagsTitle;
    this.timeIcon = timeIcon;
    this.timeLocalIcon = timeLocalIcon;
    this.timeLocalTitle = timeLocalTitle;
    this.timeLocalWrap = timeLocalWrap;
    this.timeTitle = timeTitle;
    this.timeWrap = timeWrap;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.typeContainer = typeContainer;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  /**
   * Implemented by the subclass, which is the only place mHandler is written. The parameter
   * accepts null per its annotation.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler handler);

  @Nullable
  public com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler getHandler() {
    // Returns the value last stored in mHandler, or null if none has been set.
    return mHandler;
  }

  @NonNull
  public static FeatureActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates feature_activity_session_profile and returns the subclass instance typed as this
    // class. root and attachToRoot follow LayoutInflater rules, so a non-null root with false
    // supplies layout params without attaching.
    return ViewDataBinding.<FeatureActivitySessionProfileBinding>inflateInternal(inflater, R.layout.feature_activity_session_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and the XML root's layout params are ignored.
    return ViewDataBinding.<FeatureActivitySessionProfileBinding>inflateInternal(inflater, R.layout.feature_activity_session_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FeatureActivitySessionProfileBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout. The layout id lets the library build
    // the matching binding, and the result is cast to this type.
    return (FeatureActivitySessionProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feature_activity_session_profile);
  }
}
