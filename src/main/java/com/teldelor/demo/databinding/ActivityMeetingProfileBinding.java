/*
 * Gives typed access to the sixty-one view fields of the activity_meeting_profile layout and holds
 * three untyped bindable variables: handler, model and viewModel. The subclass looks up each view
 * and passes all of them through the protected constructor, which only stores them, and it
 * implements the three setters. The getters here read back what those setters stored. The static
 * inflate methods build a new view tree from the layout and bind wraps an existing one, each
 * returning this abstract type.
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

public abstract class ActivityMeetingProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and declared non-null; it is set once in the constructor and kept
   * for the binding's life, so callers change what a view shows, never which view a field points
   * to.
   */
  @NonNull
  public final android.widget.TextView actionIcon;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View content;

  @NonNull
  public final android.widget.TextView contentTitle;

  @NonNull
  public final android.widget.FrameLayout contentWrapView;

  /**
   * The day alert is exposed as a FrameLayout plus a separate TextView, so showing or hiding and
   * setting its text are done on two different fields.
   */
  @NonNull
  public final android.widget.FrameLayout dayAlertContainer;

  @NonNull
  public final android.widget.TextView dayAlertText;

  @NonNull
  public final android.widget.FrameLayout downloadIconWrapView;

  /**
   * One of three progress views in this binding: downloadProgress and meetingProfileProgressBar
   * are ProgressBars, while meetingProfileProgressBarView is a plain View.
   */
  @NonNull
  public final android.widget.ProgressBar downloadProgress;

  @NonNull
  public final android.widget.FrameLayout fileContainer;

  @NonNull
  public final android.widget.TextView fileExtension;

  @NonNull
  public final android.widget.FrameLayout fileLogoContainer;

  /**
   * fileLogoImage and microphoneIcon are the only two ImageView fields.
   */
  @NonNull
  public final android.widget.ImageView fileLogoImage;

  @NonNull
  public final android.widget.TextView fileName;

  @NonNull
  public final android.widget.FrameLayout guestWrap;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  @NonNull
  public final com.google.android.material.card.MaterialCardView logoContainer;

  /**
   * A custom image widget from the project's utils library, typed as such, so its own methods are
   * available without a cast.
   */
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final android.widget.FrameLayout meetingButtonsWrap;

  /**
   * Typed as a MaterialCardView; the Button widget for it is the separate meetingConfirmButtonText
   * field, so card styling and button text go to different fields.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView meetingConfirmButton;

  @NonNull
  public final android.widget.Button meetingConfirmButtonText;

  @NonNull
  public final android.widget.TextView meetingDateIcon;

  @NonNull
  public final android.widget.TextView meetingDateText;

  @NonNull
  public final android.widget.TextView meetingDateTitle;

  @NonNull
  public final android.widget.TextView meetingDescriptionText;

  @NonNull
  public final android.widget.TextView meetingDescriptionTitle;

  @NonNull
  public final android.widget.TextView meetingGuestsTitle;

  @NonNull
  public final android.widget.TextView meetingHostsTitle;

  @NonNull
  public final android.widget.TextView meetingPlaceIcon;

  @NonNull
  public final android.widget.TextView meetingPlaceText;

  @NonNull
  public final android.widget.TextView meetingPlaceTitle;

  @NonNull
  public final android.widget.ProgressBar meetingProfileProgressBar;

  /**
   * Follows the same pairing as the confirm button: a MaterialCardView here and the Button in
   * meetingRescheduleButtonText.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView meetingRescheduleButton;

  @NonNull
  public final android.widget.Button meetingRescheduleButtonText;

  @NonNull
  public final android.widget.TextView meetingStatusText;

  @NonNull
  public final android.widget.TextView meetingStatusTitle;

  @NonNull
  public final android.widget.TextView meetingTitle;

  @NonNull
  public final android.widget.ImageView microphoneIcon;

  /**
   * Each of the two time rows is exposed as a FrameLayout plus an Icon TextView and a Text
   * TextView.
   */
  @NonNull
  public final android.widget.FrameLayout timeEventContainer;

  @NonNull
  public final android.widget.TextView timeEventIcon;

  @NonNull
  public final android.widget.TextView timeEventText;

  @NonNull
  public final android.widget.FrameLayout timeLocalContainer;

  @NonNull
  public final android.widget.TextView timeLocalIcon;

  @NonNull
  public final android.widget.TextView timeLocalText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView wrongText;

  /**
   * Declared as a plain View, unlike meetingCheckinButton, which is a Button; button-only methods
   * need a cast here.
   */
  @NonNull
  public final android.view.View joinRoomButton;

  @NonNull
  public final android.view.View joinRoomCard;

  @NonNull
  public final android.view.View joinRoomContainer;

  @NonNull
  public final android.view.View joinRoomCountdownContainer;

  /**
   * The countdown is exposed as four Text and Value TextView pairs, for day, hour, minute and
   * week, all of the same type.
   */
  @NonNull
  public final android.widget.TextView joinRoomDayText;

  @NonNull
  public final android.widget.TextView joinRoomDayValue;

  @NonNull
  public final android.view.View joinRoomDemoContainer;

  @NonNull
  public final android.widget.TextView joinRoomHourText;

  @NonNull
  public final android.widget.TextView joinRoomHourValue;

  @NonNull
  public final android.widget.TextView joinRoomMinuteText;

  @NonNull
  public final android.widget.TextView joinRoomMinuteValue;

  @NonNull
  public final android.widget.TextView joinRoomWeekText;

  @NonNull
  public final android.widget.TextView joinRoomWeekValue;

  /**
   * Declared as a plain View, so it takes click and visibility calls but not Button methods.
   */
  @NonNull
  public final android.view.View meetingCancelButton;

  @NonNull
  public final android.widget.Button meetingCheckinButton;

  /**
   * A plain View, kept apart from the meetingProfileProgressBar ProgressBar above; the two fields
   * are separate views.
   */
  @NonNull
  public final android.view.View meetingProfileProgressBarView;

  /**
   * Declared as Object, so any handler can be bound; code that reads it must cast to the type it
   * expects.
   */
  @Bindable
  protected java.lang.Object mHandler;

  @Bindable
  protected java.lang.Object mModel;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The parameters follow the field order and the subclass passes views by position; with
   * thirty-one TextViews, ten FrameLayouts and eight plain Views among them, a misordered call can
   * still compile and bind the wrong view to a field.
   */
  protected ActivityMeetingProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionIcon, android.view.View content, android.widget.TextView contentTitle, android.widget.FrameLayout contentWrapView, android.widget.FrameLayout dayAlertContainer, android.widget.TextView dayAlertText, android.widget.FrameLayout downloadIconWrapView, android.widget.ProgressBar downloadProgress, android.widget.FrameLayout fileContainer, android.widget.TextView fileExtension, android.widget.FrameLayout fileLogoContainer, android.widget.ImageView fileLogoImage, android.widget.TextView fileName, android.widget.FrameLayout guestWrap, android.widget.FrameLayout imageWrap, com.google.android.material.card.MaterialCardView logoContainer, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, android.widget.FrameLayout meetingButtonsWrap, com.google.android.material.card.MaterialCardView meetingConfirmButton, android.widget.Button meetingConfirmButtonText, android.widget.TextView meetingDateIcon, android.widget.TextView meetingDateText, android.widget.TextView meetingDateTitle, android.widget.TextView meetingDescriptionText, android.widget.TextView meetingDescriptionTitle, android.widget.TextView meetingGuestsTitle, android.widget.TextView meetingHostsTitle, android.widget.TextView meetingPlaceIcon, android.widget.TextView meetingPlaceText, android.widget.TextView meetingPlaceTitle, android.widget.ProgressBar meetingProfileProgressBar, com.google.android.material.card.MaterialCardView meetingRescheduleButton, android.widget.Button meetingRescheduleButtonText, android.widget.TextView meetingStatusText, android.widget.TextView meetingStatusTitle, android.widget.TextView meetingTitle, android.widget.ImageView microphoneIcon, android.widget.FrameLayout timeEventContainer, android.widget.TextView timeEventIcon, android.widget.TextView timeEventText, android.widget.FrameLayout timeLocalContainer, android.widget.TextView timeLocalIcon, android.widget.TextView timeLocalText, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView wrongText, android.view.View joinRoomButton, android.view.View joinRoomCard, android.view.View joinRoomContainer, android.view.View joinRoomCountdownContainer, android.widget.TextView joinRoomDayText, android.widget.TextView joinRoomDayValue, android.view.View joinRoomDemoContainer, android.widget.TextView joinRoomHourText, android.widget.TextView joinRoomHourValue, android.widget.TextView joinRoomMinuteText, android.widget.TextView joinRoomMinuteValue, android.widget.TextView joinRoomWeekText, android.widget.TextView joinRoomWeekValue, android.view.View meetingCancelButton, android.widget.Button meetingCheckinButton, android.view.View meetingProfileProgressBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.content = content;
    this.contentTitle = contentTitle;
    this.contentWrapView = contentWrapView;
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.downloadIconWrapView = downloadIconWrapView;
    this.downloadProgress = downloadProgress;
    this.fileContainer = fileContainer;
    this.fileExtension = fileExtension;
    this.fileLogoContainer = fileLogoContainer;
    this.fileLogoImage = fileLogoImage;
    this.fileName = fileName;
    this.guestWrap = guestWrap;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.meetingButtonsWrap = meetingButtonsWrap;
    this.meetingConfirmButton = meetingConfirmButton;
    this.meetingConfirmButtonText = meetingConfirmButtonText;
    this.meetingDateIcon = meetingDateIcon;
    this.meetingDateText = meetingDateText;
    this.meetingDateTitle = meetingDateTitle;
    this.meetingDescriptionText = meetingDescriptionText;
    this.meetingDescriptionTitle = meetingDescriptionTitle;
    this.meetingGuestsTitle = meetingGuestsTitle;
    this.meetingHostsTitle = meetingHostsTitle;
    this.meetingPlaceIcon = meetingPlaceIcon;
    this.meetingPlaceText = meetingPlaceText;
    this.meetingPlaceTitle = meetingPlaceTitle;
    this.meetingProfileProgressBar = meetingProfileProgressBar;
    this.meetingRescheduleButton = meetingRescheduleButton;
    this.meetingRescheduleButtonText = meetingRescheduleButtonText;
    this.meetingStatusText = meetingStatusText;
    this.meetingStatusTitle = meetingStatusTitle;
    this.meetingTitle = meetingTitle;
    this.microphoneIcon = microphoneIcon;
    this.timeEventContainer = timeEventContainer;
    this.timeEventIcon = timeEventIcon;
    this.timeEventText = timeEventText;
    this.timeLocalContainer = timeLocalContainer;
    this.timeLocalIcon = timeLocalIcon;
    this.timeLocalText = timeLocalText;
    this.toolbar = toolbar;
    this.wrongText = wrongText;
    this.joinRoomButton = joinRoomButton;
    this.joinRoomCard = joinRoomCard;
    this.joinRoomContainer = joinRoomContainer;
    this.joinRoomCountdownContainer = joinRoomCountdownContainer;
    this.joinRoomDayText = joinRoomDayText;
    this.joinRoomDayValue = joinRoomDayValue;
    this.joinRoomDemoContainer = joinRoomDemoContainer;
    this.joinRoomHourText = joinRoomHourText;
    this.joinRoomHourValue = joinRoomHourValue;
    this.joinRoomMinuteText = joinRoomMinuteText;
    this.joinRoomMinuteValue = joinRoomMinuteValue;
    this.joinRoomWeekText = joinRoomWeekText;
    this.joinRoomWeekValue = joinRoomWeekValue;
    this.meetingCancelButton = meetingCancelButton;
    this.meetingCheckinButton = meetingCheckinButton;
    this.meetingProfileProgressBarView = meetingProfileProgressBarView;
  }

  /**
   * Implemented by the subclass, which also flags the change and requests a rebind; assigning
   * mHandler directly would skip both steps.
   */
  public abstract void setHandler(@Nullable java.lang.Object handler);

  @Nullable
  public java.lang.Object getHandler() {
    // Returns the last value given to setHandler, or null before any call.
    return mHandler;
  }

  /**
   * Takes Object, so the model type is not checked when it is set.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    // Returns null until setModel stores a value.
    return mModel;
  }

  /**
   * Takes Object, so a view model of any type is accepted without a check.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMeetingProfileBinding>inflateInternal(inflater, R.layout.activity_meeting_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller still has to place getRoot() in a window or parent.
    return ViewDataBinding.<ActivityMeetingProfileBinding>inflateInternal(inflater, R.layout.activity_meeting_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingProfileBinding bind(@NonNull View view) {
    // The layout id decides which binding class is built, so the view must come from
    // activity_meeting_profile.
    return (ActivityMeetingProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_meeting_profile);
  }
}
