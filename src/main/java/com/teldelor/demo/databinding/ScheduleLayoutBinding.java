/*
 * Binding type for the schedule_layout resource. It exposes no view fields and no variables, only
 * the root view held by the base class. It offers the same three entry points as the other
 * schedule bindings: inflate under a parent, inflate detached, or bind an existing view.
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

public abstract class ScheduleLayoutBinding extends ViewDataBinding {
  protected ScheduleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ScheduleLayoutBinding>inflateInternal(inflater, R.layout.schedule_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<ScheduleLayoutBinding>inflateInternal(inflater, R.layout.schedule_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleLayoutBinding bind(@NonNull View view) {
    return (ScheduleLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_layout);
  }
}
