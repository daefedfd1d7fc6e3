/*
 * Gives typed access to the toolbar of the activity_floor_plan_filter layout and creates bindings
 * for it. The static inflate methods build a new view tree from that layout and wrap it, while
 * bind wraps a view tree that already exists. The concrete subclass looks up the toolbar and
 * passes it to the protected constructor.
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

public abstract class ActivityFloorPlanFilterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Receives the toolbar the subclass already looked up; the field is final, so it stays fixed for
   * the life of the binding.
   */
  protected ActivityFloorPlanFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFloorPlanFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityFloorPlanFilterBinding>inflateInternal(inflater, R.layout.activity_floor_plan_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloorPlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is attached nowhere and the caller must
    // place it, for example with setContentView.
    return ViewDataBinding.<ActivityFloorPlanFilterBinding>inflateInternal(inflater, R.layout.activity_floor_plan_filter, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFloorPlanFilterBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_floor_plan_filter, because the layout id given here
    // decides which binding class is built for it.
    return (ActivityFloorPlanFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_floor_plan_filter);
  }
}
