/*
 * Static entry points for the products_lead_fragment binding. Both inflate overloads create the
 * layout through ViewDataBinding using the default DataBindingComponent, and bind wraps an already
 * inflated root of that layout.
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

public abstract class ProductsLeadFragmentBinding extends ViewDataBinding {
  protected ProductsLeadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductsLeadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params, and attachToRoot selects whether
    // the view is also added to root.
    return ViewDataBinding.<ProductsLeadFragmentBinding>inflateInternal(inflater, R.layout.products_lead_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsLeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ProductsLeadFragmentBinding>inflateInternal(inflater, R.layout.products_lead_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProductsLeadFragmentBinding bind(@NonNull View view) {
    // view must be the root of products_lead_fragment, since the result is cast to this binding
    // type.
    return (ProductsLeadFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_lead_fragment);
  }
}
