/*
 * Describes the sync-result screen as a holder of two nested bindings rather than of plain views:
 * one for the failure layout and one for the success layout. Callers reach the inner views through
 * syncNoSuccess and syncSuccess. The inflate and bind helpers all use
 * R.layout.fragment_sync_calendar_result with the default component.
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

public abstract class FragmentSyncCalendarResultBinding extends ViewDataBinding {
  @NonNull
  public final FragmentSyncCalendarNoSuccessBinding syncNoSuccess;

  @NonNull
  public final FragmentSyncCalendarSuccessBinding syncSuccess;

  /**
   * Both nested bindings arrive already built from the layout's include entries; this constructor
   * only stores them.
   */
  protected FragmentSyncCalendarResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentSyncCalendarNoSuccessBinding syncNoSuccess, FragmentSyncCalendarSuccessBinding syncSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syncNoSuccess = syncNoSuccess;
    this.syncSuccess = syncSuccess;
  }

  @NonNull
  public static FragmentSyncCalendarResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned object also carries both inner bindings, so one inflate call covers the whole
    // screen.
    return ViewDataBinding.<FragmentSyncCalendarResultBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncCalendarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSyncCalendarResultBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSyncCalendarResultBinding bind(@NonNull View view) {
    // view must be the root of this result layout, not of one of its included layouts.
    return (FragmentSyncCalendarResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sync_calendar_result);
  }
}
