/*
 * Binds the fragment_floor_place_details layout, which exposes no views and declares no variables,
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

public abstract class FragmentFloorPlaceDetailsBinding extends ViewDataBinding {
  protected FragmentFloorPlaceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFloorPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root the layout params come from root, and attachToRoot decides whether the
    // views are also added to it.
    return ViewDataBinding.<FragmentFloorPlaceDetailsBinding>inflateInternal(inflater, R.layout.fragment_floor_place_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentFloorPlaceDetailsBinding>inflateInternal(inflater, R.layout.fragment_floor_place_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFloorPlaceDetailsBinding bind(@NonNull View view) {
    // The cast relies on the base returning the binding registered for this layout.
    return (FragmentFloorPlaceDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_floor_place_details);
  }
}
