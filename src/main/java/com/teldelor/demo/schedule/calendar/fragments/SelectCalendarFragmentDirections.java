/*
 * Builds the navigation action from the calendar choice to the sync result; the keys calendar and
 * isSuccess must match those that SyncCalendarResultFragmentArgs.fromBundle reads.
 */
package com.teldelor.demo.schedule.calendar.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teldelor.demo.R;
import com.teldelor.demo.models.calendar.CalendarModel;

/**
 * Safe Args directions of the calendar choice: on to the result with the calendar and whether the
 * export succeeded.
 */
public class SelectCalendarFragmentDirections {
  private SelectCalendarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectCalendarFragmentToSyncCalendarResultFragment(
      @NonNull CalendarModel calendar, boolean isSuccess) {
    // Built once; getArguments returns this same Bundle on every call.
    Bundle arguments = new Bundle();
    // CalendarModel must be Parcelable to go into the Bundle.
    arguments.putParcelable("calendar", calendar);
    arguments.putBoolean("isSuccess", isSuccess);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_selectCalendarFragment_to_syncCalendarResultFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
