/*
 * Inflates or binds the fragment_maps_indoor layout and returns a typed binding; the class
 * declares no view fields, so callers reach the layout only through the root view.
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

public abstract class FragmentMapsIndoorBinding extends ViewDataBinding {
  protected FragmentMapsIndoorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates under root, and adds the new view to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMapsIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMapsIndoorBinding>inflateInternal(inflater, R.layout.fragment_maps_indoor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapsIndoorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMapsIndoorBinding>inflateInternal(inflater, R.layout.fragment_maps_indoor, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast assumes the view came from
   * fragment_maps_indoor.
   */
  public static FragmentMapsIndoorBinding bind(@NonNull View view) {
    return (FragmentMapsIndoorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_maps_indoor);
  }
}
