/*
 * Binds the fragment_floor_plan_standard layout, which exposes no views and declares no variables,
 * so the class only offers the static inflate and bind entry points. Each entry point passes the
 * layout id and the default binding component to the ViewDataBinding base.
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

public abstract class FragmentFloorPlanStandardBinding extends ViewDataBinding {
  protected FragmentFloorPlanStandardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFloorPlanStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root the layout params come from root, and attachToRoot decides whether the
    // views are also added to it.
    return ViewDataBinding.<FragmentFloorPlanStandardBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_standard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentFloorPlanStandardBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_standard, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFloorPlanStandardBinding bind(@NonNull View view) {
    // The cast relies on the base returning the binding registered for this layout.
    return (FragmentFloorPlanStandardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_floor_plan_standard);
  }
}
