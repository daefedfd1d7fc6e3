package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentSyncCalendarSuccessBinding extends ViewDataBinding {
  protected FragmentSyncCalendarSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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
    return (FragmentSyncCalendarSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sync_calendar_success);
  }
}
