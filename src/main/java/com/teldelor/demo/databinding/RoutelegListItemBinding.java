/*
 * Provides static factories for the routeleg_list_item layout, which has no child view fields and
 * no variables. Each factory hands that layout id and the default binding component to
 * ViewDataBinding and casts the result to this type.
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

public abstract class RoutelegListItemBinding extends ViewDataBinding {
  protected RoutelegListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RoutelegListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and may be null.
    return ViewDataBinding.<RoutelegListItemBinding>inflateInternal(inflater, R.layout.routeleg_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutelegListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root to a parent itself.
    return ViewDataBinding.<RoutelegListItemBinding>inflateInternal(inflater, R.layout.routeleg_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RoutelegListItemBinding bind(@NonNull View view) {
    // Unlike both inflate methods, this result has no NonNull mark.
    return (RoutelegListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.routeleg_list_item);
  }
}
