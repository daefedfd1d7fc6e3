/*
 * Declares the shared shape of the calendar-sync failure screen. It has two TextViews for a title
 * and a description and two Buttons, all fixed at construction. It has no bindable variables, so
 * callers only read these fields. The static inflate and bind helpers all go through
 * R.layout.fragment_sync_calendar_no_success and the default component. Two implementations extend
 * this type, and the one returned depends on which layout resource the framework picks for the
 * current configuration.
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

public abstract class FragmentSyncCalendarNoSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noSuccessTitle;

  @NonNull
  public final android.widget.TextView noSuccessDescription;

  @NonNull
  public final android.widget.Button tryAgainBtn;

  @NonNull
  public final android.widget.Button backToScheduleBtn;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; both implementations
   * pass 0.
   */
  protected FragmentSyncCalendarNoSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noSuccessTitle, android.widget.TextView noSuccessDescription, android.widget.Button tryAgainBtn, android.widget.Button backToScheduleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noSuccessTitle = noSuccessTitle;
    this.noSuccessDescription = noSuccessDescription;
    this.tryAgainBtn = tryAgainBtn;
    this.backToScheduleBtn = backToScheduleBtn;
  }

  @NonNull
  public static FragmentSyncCalendarNoSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<FragmentSyncCalendarNoSuccessBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_no_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncCalendarNoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentSyncCalendarNoSuccessBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_no_success, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSyncCalendarNoSuccessBinding bind(@NonNull View view) {
    // The view must come from this layout, because the layout id passed here decides which binding
    // is built.
    return (FragmentSyncCalendarNoSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sync_calendar_no_success);
  }
}
