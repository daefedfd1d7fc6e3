package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentSelectCalendarBinding extends ViewDataBinding {
  protected FragmentSelectCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSelectCalendarBinding>inflateInternal(inflater, R.layout.fragment_select_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSelectCalendarBinding>inflateInternal(inflater, R.layout.fragment_select_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectCalendarBinding bind(@NonNull View view) {
    return (FragmentSelectCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_calendar);
  }
}
