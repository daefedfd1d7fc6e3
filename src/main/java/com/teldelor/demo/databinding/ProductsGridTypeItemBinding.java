/*
 * Access points for the products_grid_type_item binding. The inflate overloads build the layout
 * through ViewDataBinding with the default DataBindingComponent, and bind returns the binding for
 * a view already inflated from that layout.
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

public abstract class ProductsGridTypeItemBinding extends ViewDataBinding {
  protected ProductsGridTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductsGridTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root provides layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<ProductsGridTypeItemBinding>inflateInternal(inflater, R.layout.products_grid_type_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsGridTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ProductsGridTypeItemBinding>inflateInternal(inflater, R.layout.products_grid_type_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProductsGridTypeItemBinding bind(@NonNull View view) {
    // The cast assumes view is the root of products_grid_type_item, so the lookup by this layout
    // id yields this binding type.
    return (ProductsGridTypeItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_grid_type_item);
  }
}
