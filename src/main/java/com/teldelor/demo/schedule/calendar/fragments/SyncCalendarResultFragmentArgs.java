/*
 * Reads the sync result's calendar and success flag back out of the navigation Bundle and keeps
 * them in final fields for the getters.
 */
package com.teldelor.demo.schedule.calendar.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.teldelor.demo.models.calendar.CalendarModel;

/**
 * Safe Args arguments of the sync result (see SelectCalendarFragmentDirections).
 */
public class SyncCalendarResultFragmentArgs implements NavArgs {
  private final CalendarModel calendar;
  private final boolean isSuccess;

  private SyncCalendarResultFragmentArgs(CalendarModel calendar, boolean isSuccess) {
    this.calendar = calendar;
    this.isSuccess = isSuccess;
  }

  @NonNull
  public static SyncCalendarResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Lets getParcelable find the app's CalendarModel class when unparcelling.
    bundle.setClassLoader(SyncCalendarResultFragmentArgs.class.getClassLoader());
    // Both keys are required; a missing one throws instead of falling back to a default such as
    // false.
    if (!bundle.containsKey("calendar") || !bundle.containsKey("isSuccess")) {
      throw new IllegalArgumentException("Required arguments \"calendar\" and \"isSuccess\" are missing");
    }
    return new SyncCalendarResultFragmentArgs(bundle.getParcelable("calendar"), bundle.getBoolean("isSuccess"));
  }

  @NonNull
  public CalendarModel getCalendar() {
    return calendar;
  }

  public boolean isSuccess() {
    return isSuccess;
  }
}
