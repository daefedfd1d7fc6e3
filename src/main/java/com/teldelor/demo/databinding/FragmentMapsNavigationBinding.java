/*
 * Inflates or binds the fragment_maps_navigation layout and hands back a typed binding with no
 * view fields of its own, so only the root view is reachable through it.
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

public abstract class FragmentMapsNavigationBinding extends ViewDataBinding {
  protected FragmentMapsNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, adding the view to root is left to the caller, while root still
   * supplies layout params.
   */
  @NonNull
  public static FragmentMapsNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMapsNavigationBinding>inflateInternal(inflater, R.layout.fragment_maps_navigation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapsNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMapsNavigationBinding>inflateInternal(inflater, R.layout.fragment_maps_navigation, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from fragment_maps_navigation, cast to this
   * type.
   */
  public static FragmentMapsNavigationBinding bind(@NonNull View view) {
    return (FragmentMapsNavigationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_maps_navigation);
  }
}
