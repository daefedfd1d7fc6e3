/*
 * Gives typed access to the schedule_hour_row layout: the wrapping FrameLayout and the
 * DefiniteTextView that shows the hour. Callers get an instance by inflating the layout through
 * one of the two inflate methods, or by attaching to an already inflated view with bind. Either
 * way, the concrete subclass fills the two view fields once, in the constructor.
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

public abstract class ScheduleHourRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout hourRowWrapView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView hourTime;

  protected ScheduleHourRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout hourRowWrapView, com.teldelor.demo.ui.views.DefiniteTextView hourTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourRowWrapView = hourRowWrapView;
    this.hourTime = hourTime;
  }

  @NonNull
  public static ScheduleHourRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ScheduleHourRowBinding>inflateInternal(inflater, R.layout.schedule_hour_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleHourRowBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ScheduleHourRowBinding>inflateInternal(inflater, R.layout.schedule_hour_row, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleHourRowBinding bind(@NonNull View view) {
    return (ScheduleHourRowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_hour_row);
  }
}
