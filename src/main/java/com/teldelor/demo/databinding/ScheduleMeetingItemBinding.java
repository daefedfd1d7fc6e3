/*
 * Typed access to the schedule_meeting_item layout. It holds a title, a header wrapper, an
 * all-participants text, two participant groups ("your" and "other", each with a container, title
 * and list), and the included time container. The time container is itself a
 * ScheduleTimeContainerBinding rather than a plain view. All ten fields are final and set once by
 * the subclass constructor, which resolves them from the inflated view tree; callers reach an
 * instance through inflate or bind.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ScheduleMeetingItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView allParticipantsTv;

  @NonNull
  public final android.widget.FrameLayout headerWrapper;

  @NonNull
  public final android.widget.FrameLayout participantsOtherContainer;

  @NonNull
  public final android.widget.LinearLayout participantsOtherList;

  @NonNull
  public final android.widget.TextView participantsOtherTitle;

  @NonNull
  public final android.widget.FrameLayout participantsYourContainer;

  @NonNull
  public final android.widget.LinearLayout participantsYourList;

  @NonNull
  public final android.widget.TextView participantsYourTitle;

  /**
   * Holds the nested binding for the included layout, so its own views are reached through this
   * object and its rebinds are driven from this binding.
   */
  @NonNull
  public final com.teldelor.demo.databinding.ScheduleTimeContainerBinding scheduleTimeContainer;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The view arguments are positional and must match the order in which the subclass passes them
   * from its bindings array; a reordered or added view has to change in both places together.
   */
  protected ScheduleMeetingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView allParticipantsTv, android.widget.FrameLayout headerWrapper, android.widget.FrameLayout participantsOtherContainer, android.widget.LinearLayout participantsOtherList, android.widget.TextView participantsOtherTitle, android.widget.FrameLayout participantsYourContainer, android.widget.LinearLayout participantsYourList, android.widget.TextView participantsYourTitle, com.teldelor.demo.databinding.ScheduleTimeContainerBinding scheduleTimeContainer, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allParticipantsTv = allParticipantsTv;
    this.headerWrapper = headerWrapper;
    this.participantsOtherContainer = participantsOtherContainer;
    this.participantsOtherList = participantsOtherList;
    this.participantsOtherTitle = participantsOtherTitle;
    this.participantsYourContainer = participantsYourContainer;
    this.participantsYourList = participantsYourList;
    this.participantsYourTitle = participantsYourTitle;
    this.scheduleTimeContainer = scheduleTimeContainer;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ScheduleMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The included time container is inflated as part of this layout, so one call yields both this
    // binding and the nested one.
    return ViewDataBinding.<ScheduleMeetingItemBinding>inflateInternal(inflater, R.layout.schedule_meeting_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ScheduleMeetingItemBinding>inflateInternal(inflater, R.layout.schedule_meeting_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMeetingItemBinding bind(@NonNull View view) {
    return (ScheduleMeetingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_meeting_item);
  }
}
