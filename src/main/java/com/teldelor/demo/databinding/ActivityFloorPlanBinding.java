package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ActivityFloorPlanBinding extends ViewDataBinding {
  protected ActivityFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFloorPlanBinding bind(@NonNull View view) {
    return (ActivityFloorPlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_floor_plan);
  }
}
