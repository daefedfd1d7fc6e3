/*
 * Binding for the three_icons layout that defines no view fields, so callers reach the layout only
 * through the root view. The static inflate methods and bind pass R.layout.three_icons and the
 * default binding component to ViewDataBinding, which returns the concrete subclass.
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

public abstract class ThreeIconsBinding extends ViewDataBinding {
  /**
   * Nothing to store here; the arguments go straight to ViewDataBinding.
   */
  protected ThreeIconsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ThreeIconsBinding>inflateInternal(inflater, R.layout.three_icons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the inflated root with no parent; the caller must add it to a view group.
    return ViewDataBinding.<ThreeIconsBinding>inflateInternal(inflater, R.layout.three_icons, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ThreeIconsBinding bind(@NonNull View view) {
    return (ThreeIconsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.three_icons);
  }
}
