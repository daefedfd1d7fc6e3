/*
 * Gives the on-demand list layout a typed binding with no view fields or variables. Its only job
 * is to inflate fragment_ondemand_list or bind a view already inflated from it, in each case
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

public abstract class FragmentOndemandListBinding extends ViewDataBinding {
  protected FragmentOndemandListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOndemandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOndemandListBinding>inflateInternal(inflater, R.layout.fragment_ondemand_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOndemandListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentOndemandListBinding>inflateInternal(inflater, R.layout.fragment_ondemand_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOndemandListBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from fragment_ondemand_list, cast to this type.
    return (FragmentOndemandListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ondemand_list);
  }
}
