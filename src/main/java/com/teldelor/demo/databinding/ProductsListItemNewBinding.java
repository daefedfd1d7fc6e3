/*
 * Static factory for the products_list_item_new binding. The inflate overloads build the layout
 * via ViewDataBinding with the default DataBindingComponent, and bind returns the binding for a
 * view that is already inflated.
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

public abstract class ProductsListItemNewBinding extends ViewDataBinding {
  protected ProductsListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null, it supplies layout params for the inflated view, and attachToRoot
    // decides whether that view is added to root.
    return ViewDataBinding.<ProductsListItemNewBinding>inflateInternal(inflater, R.layout.products_list_item_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ProductsListItemNewBinding>inflateInternal(inflater, R.layout.products_list_item_new, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProductsListItemNewBinding bind(@NonNull View view) {
    // Expects the root view of products_list_item_new, because the cast relies on that layout id
    // resolving to this type.
    return (ProductsListItemNewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_list_item_new);
  }
}
