/*
 * Abstract binding type for the calendar sync activity layout. It has no view fields, only static
 * factories that inflate the layout or wrap a view already inflated from it.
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

public abstract class ActivitySyncToCalendarBinding extends ViewDataBinding {
  protected ActivitySyncToCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySyncToCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySyncToCalendarBinding>inflateInternal(inflater, R.layout.activity_sync_to_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySyncToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySyncToCalendarBinding>inflateInternal(inflater, R.layout.activity_sync_to_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySyncToCalendarBinding bind(@NonNull View view) {
    // The cast holds only if the view came from inflating this layout.
    return (ActivitySyncToCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sync_to_calendar);
  }
}
