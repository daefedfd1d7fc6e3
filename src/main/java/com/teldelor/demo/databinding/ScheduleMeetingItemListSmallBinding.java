/*
 * Typed access to the schedule_meeting_item_list_small layout, a compact meeting card. It holds a
 * title, session title, location, logo, meeting-type view, event and local time rows with icons,
 * and a day alert area, plus one bindable variable named model. The fifteen view fields are final
 * and filled once by the subclass constructor. The model is kept in mModel, written by the shown
 * subclass in setModel and read back through getModel.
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

public abstract class ScheduleMeetingItemListSmallBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView eventTime;

  @NonNull
  public final android.widget.TextView eventTimeIcon;

  @NonNull
  public final android.widget.TextView localTime;

  @NonNull
  public final android.widget.TextView localTimeIcon;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final com.google.android.material.card.MaterialCardView logoWrap;

  @NonNull
  public final android.widget.FrameLayout meetingCardWrap;

  @NonNull
  public final android.widget.TextView meetingLocation;

  @NonNull
  public final android.widget.TextView meetingTitle;

  @NonNull
  public final android.view.View meetingTypeView;

  @NonNull
  public final android.widget.TextView sessionTitle;

  @Bindable
  protected java.lang.Object mModel;

  @NonNull
  public final android.widget.LinearLayout eventTimeContainer;

  @NonNull
  public final android.widget.LinearLayout localTimeContainer;

  @NonNull
  public final android.widget.FrameLayout dayAlertContainer;

  @NonNull
  public final android.widget.TextView dayAlertText;

  /**
   * Parameters are positional: the subclass passes views in slot order 1 to 15, which differs from
   * the order the fields are assigned below, so adding a view means updating both lists together.
   */
  protected ScheduleMeetingItemListSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView eventTime, android.widget.TextView eventTimeIcon, android.widget.TextView localTime, android.widget.TextView localTimeIcon, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, com.google.android.material.card.MaterialCardView logoWrap, android.widget.FrameLayout meetingCardWrap, android.widget.TextView meetingLocation, android.widget.TextView meetingTitle, android.view.View meetingTypeView, android.widget.TextView sessionTitle, android.widget.LinearLayout eventTimeContainer, android.widget.LinearLayout localTimeContainer, android.widget.FrameLayout dayAlertContainer, android.widget.TextView dayAlertText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTimeContainer = eventTimeContainer;
    this.localTimeContainer = localTimeContainer;
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.eventTime = eventTime;
    this.eventTimeIcon = eventTimeIcon;
    this.localTime = localTime;
    this.localTimeIcon = localTimeIcon;
    this.logoImage = logoImage;
    this.logoWrap = logoWrap;
    this.meetingCardWrap = meetingCardWrap;
    this.meetingLocation = meetingLocation;
    this.meetingTitle = meetingTitle;
    this.meetingTypeView = meetingTypeView;
    this.sessionTitle = sessionTitle;
  }

  /**
   * Abstract, so the concrete class decides how storing a model marks the binding dirty; null is
   * an accepted value.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    // Returns whatever was last set, or null before any setModel call.
    return mModel;
  }

  @NonNull
  public static ScheduleMeetingItemListSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned binding has a null model until setModel is called.
    return ViewDataBinding.<ScheduleMeetingItemListSmallBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list_small, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMeetingItemListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ScheduleMeetingItemListSmallBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list_small, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMeetingItemListSmallBinding bind(@NonNull View view) {
    return (ScheduleMeetingItemListSmallBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_meeting_item_list_small);
  }
}
