/*
 * Base type for the events day item layout binding, with no view fields or variables. It only
 * offers factories that inflate R.layout.fragment_events_day_item or bind an existing view, both
 * through the default DataBindingComponent.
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

public abstract class FragmentEventsDayItemBinding extends ViewDataBinding {
  protected FragmentEventsDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEventsDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent for layout params; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentEventsDayItemBinding>inflateInternal(inflater, R.layout.fragment_events_day_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventsDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentEventsDayItemBinding>inflateInternal(inflater, R.layout.fragment_events_day_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventsDayItemBinding bind(@NonNull View view) {
    // Expects the view to be the root of this layout.
    return (FragmentEventsDayItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_events_day_item);
  }
}
