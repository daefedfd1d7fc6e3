/*
 * Typed access to the schedule_minute_item layout, whose only exposed view is the timeText
 * TextView; the root view is held by the base class. The concrete subclass sets timeText once from
 * its bindings array. Callers obtain an instance by inflating the layout or by binding an existing
 * view.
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

public abstract class ScheduleMinuteItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView timeText;

  protected ScheduleMinuteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }

  @NonNull
  public static ScheduleMinuteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated root is added to that parent before the
    // binding is returned.
    return ViewDataBinding.<ScheduleMinuteItemBinding>inflateInternal(inflater, R.layout.schedule_minute_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMinuteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ScheduleMinuteItemBinding>inflateInternal(inflater, R.layout.schedule_minute_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMinuteItemBinding bind(@NonNull View view) {
    return (ScheduleMinuteItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_minute_item);
  }
}
