/*
 * Wraps views inflated from the schedule_session_item_list layout in a typed binding that exposes
 * only its root view. Instances come from the two inflate factories or from bind on an existing
 * view. Each path passes the default component from DataBindingUtil, so a component set there
 * applies to every binding created here.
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

public abstract class ScheduleSessionItemListBinding extends ViewDataBinding {
  protected ScheduleSessionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScheduleSessionItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ScheduleSessionItemListBinding>inflateInternal(inflater, R.layout.schedule_session_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any container, so the caller supplies them when it adds the view.
    return ViewDataBinding.<ScheduleSessionItemListBinding>inflateInternal(inflater, R.layout.schedule_session_item_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleSessionItemListBinding bind(@NonNull View view) {
    return (ScheduleSessionItemListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_session_item_list);
  }
}
