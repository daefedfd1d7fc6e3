/*
 * Declares the calendar-sync success screen: two TextViews, a button that opens the calendar and a
 * button back to the schedule. It also holds two bindable values, a calendar name and a Boolean
 * flag that chooses between two button labels in the implementations. Subclasses implement both
 * setters, which store the values in the protected fields and schedule a rebind that writes them
 * into the views. The static inflate and bind helpers use R.layout.fragment_sync_calendar_success
 * with the default component.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public abstract class FragmentSyncCalendarSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noSuccessTitle;

  @NonNull
  public final android.widget.TextView noSuccessDescription;

  @NonNull
  public final android.widget.Button goToCalendarBtn;

  @NonNull
  public final android.widget.Button backToScheduleBtn;

  /**
   * Null until setCalendarName is called; the implementations pass it as a format argument to the
   * description string.
   */
  @Nullable
  protected java.lang.String mCalendarName;

  /**
   * Boxed so it can be null; the implementations unbox it with null read as false.
   */
  @Nullable
  protected java.lang.Boolean mIsGoogle;

  /**
   * The view parameters must arrive in field order; the two TextViews and the two Buttons share
   * types, so a swap would still compile.
   */
  protected FragmentSyncCalendarSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noSuccessTitle, android.widget.TextView noSuccessDescription, android.widget.Button goToCalendarBtn, android.widget.Button backToScheduleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noSuccessTitle = noSuccessTitle;
    this.noSuccessDescription = noSuccessDescription;
    this.goToCalendarBtn = goToCalendarBtn;
    this.backToScheduleBtn = backToScheduleBtn;
  }

  /**
   * Subclasses store the name in mCalendarName and mark it dirty so the description is rebuilt on
   * the next pass.
   */
  public abstract void setCalendarName(@Nullable java.lang.String calendarName);

  /**
   * Subclasses store the flag in mIsGoogle; it only affects the label of goToCalendarBtn.
   */
  public abstract void setIsGoogle(@Nullable java.lang.Boolean isGoogle);

  @NonNull
  public static FragmentSyncCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSyncCalendarSuccessBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSyncCalendarSuccessBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_success, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSyncCalendarSuccessBinding bind(@NonNull View view) {
    // The layout id passed here decides which of the success implementations is built for the
    // view.
    return (FragmentSyncCalendarSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sync_calendar_success);
  }
}
