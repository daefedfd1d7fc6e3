/*
 * Base type for the exhibitor header layout binding, with no view fields or variables. Both
 * FragmentExhibitorHeaderBindingImpl and FragmentExhibitorHeaderBindingLandImpl extend it, so code
 * holding this type may be given either. Its static methods inflate or bind
 * R.layout.fragment_exhibitor_header through the default DataBindingComponent.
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

public abstract class FragmentExhibitorHeaderBinding extends ViewDataBinding {
  protected FragmentExhibitorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExhibitorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentExhibitorHeaderBinding>inflateInternal(inflater, R.layout.fragment_exhibitor_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExhibitorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; no parent is used for layout params.
    return ViewDataBinding.<FragmentExhibitorHeaderBinding>inflateInternal(inflater, R.layout.fragment_exhibitor_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExhibitorHeaderBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (FragmentExhibitorHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exhibitor_header);
  }
}
