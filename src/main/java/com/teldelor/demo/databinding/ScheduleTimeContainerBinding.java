/*
 * Declares references to the five views of the schedule_time_container layout, with static
 * factories to inflate or bind it. The plain inflate and bind methods fetch DataBindingUtil's
 * default component and delegate to deprecated overloads, which pass the layout resource to
 * inflateInternal or bind. ScheduleSessionItemBindingImpl holds an instance of this type for its
 * included time container and drives its invalidation and execution.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ScheduleTimeContainerBinding extends ViewDataBinding {
  public final DefiniteTextView dayAlertText;

  public final LinearLayout infoTimeContainer;

  public final DefiniteTextView locationTitle;

  public final DefiniteTextView timeLocalTitle;

  public final DefiniteTextView timeTitle;

  /**
   * The superclass first records the component, root and local field count; the fields are then
   * assigned in parameter order.
   */
  protected ScheduleTimeContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView dayAlertText, LinearLayout infoTimeContainer,
      DefiniteTextView locationTitle, DefiniteTextView timeLocalTitle, DefiniteTextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayAlertText = dayAlertText;
    this.infoTimeContainer = infoTimeContainer;
    this.locationTitle = locationTitle;
    this.timeLocalTitle = timeLocalTitle;
    this.timeTitle = timeTitle;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  public static ScheduleTimeContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleTimeContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleTimeContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<ScheduleTimeContainerBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.schedule_time_container, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleTimeContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ScheduleTimeContainerBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.schedule_time_container, null, false, component);
  }

  public static ScheduleTimeContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleTimeContainerBinding bind(View view, Object component) {
    // The cast succeeds only if the binding returned for this layout is of this type.
    return (ScheduleTimeContainerBinding)bind(component, view, com.teldelor.demo.R.layout.schedule_time_container);
  }
}
