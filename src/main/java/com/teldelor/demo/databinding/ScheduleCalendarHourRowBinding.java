/*
 * Exposes the three views of schedule_calendar_hour_row (a divider line, a FrameLayout wrapper and
 * a time label) and offers static factories that inflate that layout or wrap an existing view.
 * Each factory ends in bind or inflateInternal on the base class with
 * R.layout.schedule_calendar_hour_row, and the short forms add the default component from
 * DataBindingUtil.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ScheduleCalendarHourRowBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout hourRowWrapView;

  @NonNull
  public final DefiniteTextView timeText;

  /**
   * dividerLine is typed as a plain View, so any view would compile in that position. The caller
   * must pass the views in exactly this order.
   */
  protected ScheduleCalendarHourRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, FrameLayout hourRowWrapView,
      DefiniteTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.hourRowWrapView = hourRowWrapView;
    this.timeText = timeText;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ScheduleCalendarHourRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent gives a row with no parent layout parameters. With a parent and attachToParent
   * false, the parent only supplies those parameters.
   */
  @NonNull
  public static ScheduleCalendarHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCalendarHourRowBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null. The base call resolves the binding for view against this layout id,
    // and the result is cast to this type.
    return (ScheduleCalendarHourRowBinding)bind(component, view, R.layout.schedule_calendar_hour_row);
  }

  @Deprecated
  @NonNull
  public static ScheduleCalendarHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ScheduleCalendarHourRowBinding)inflateInternal(inflater, R.layout.schedule_calendar_hour_row, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment through the two-argument overload.
   */
  public static ScheduleCalendarHourRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleCalendarHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return (ScheduleCalendarHourRowBinding)inflateInternal(inflater, R.layout.schedule_calendar_hour_row, null, false, component);
  }
}
