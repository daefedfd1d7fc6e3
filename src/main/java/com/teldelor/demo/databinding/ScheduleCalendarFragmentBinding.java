/*
 * Exposes the two views of schedule_calendar_fragment, the root ConstraintLayout and a
 * RecyclerView, and offers static factories that inflate that layout or wrap an existing view.
 * Each factory ends in bind or inflateInternal on the base class with this layout id, and the
 * short forms add the default component from DataBindingUtil. Both fields are final and are set
 * once by the constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class ScheduleCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView contentView;

  /**
   * container is the root of the layout and contentView is its one id-bearing child; the subclass
   * passes 0 local fields.
   */
  protected ScheduleCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentView = contentView;
  }

  /**
   * Wraps a view already inflated from schedule_calendar_fragment, using the default component.
   */
  @NonNull
  public static ScheduleCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent gives a view with no parent layout parameters. With a parent, attachToParent
   * true adds the root to it.
   */
  @NonNull
  public static ScheduleCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCalendarFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call resolves the binding for view against this layout id, and the cast expects
    // that layout.
    return (ScheduleCalendarFragmentBinding)bind(component, view, R.layout.schedule_calendar_fragment);
  }

  @Deprecated
  @NonNull
  public static ScheduleCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ScheduleCalendarFragmentBinding)inflateInternal(inflater, R.layout.schedule_calendar_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent through the two-argument overload, which passes null and false to
   * inflateInternal.
   */
  public static ScheduleCalendarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScheduleCalendarFragmentBinding)inflateInternal(inflater, R.layout.schedule_calendar_fragment, null, false, component);
  }
}
