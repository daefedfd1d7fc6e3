/*
 * Binding type for the schedule_meeting_item_list layout. It declares no view fields or variables,
 * so the base class's root view is the only handle it offers. Instances come from one of the
 * inflate methods, or from bind on a view already inflated from that layout.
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

public abstract class ScheduleMeetingItemListBinding extends ViewDataBinding {
  protected ScheduleMeetingItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScheduleMeetingItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ScheduleMeetingItemListBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMeetingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ScheduleMeetingItemListBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMeetingItemListBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding class to build for the view, and the result is
    // cast to this type.
    return (ScheduleMeetingItemListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_meeting_item_list);
  }
}
