/*
 * Typed binding for the fragment_schedule_list layout, exposing no views or variables. Its static
 * methods either inflate the layout or wrap an inflated view, always with the default data binding
 * component.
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

public abstract class FragmentScheduleListBinding extends ViewDataBinding {
  protected FragmentScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; either way root supplies layout parameters when
    // present.
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.fragment_schedule_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view whose XML layout parameters
    // are not resolved.
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.fragment_schedule_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScheduleListBinding bind(@NonNull View view) {
    // The cast expects the binding found for this view to implement this class.
    return (FragmentScheduleListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_schedule_list);
  }
}
