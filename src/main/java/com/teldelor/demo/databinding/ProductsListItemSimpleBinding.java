/*
 * Gives static entry points for the products_list_item_simple layout, which exposes no child view
 * fields and no variables. Each factory passes that layout id and the default binding component to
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

public abstract class ProductsListItemSimpleBinding extends ViewDataBinding {
  protected ProductsListItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductsListItemSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and may be null.
    return ViewDataBinding.<ProductsListItemSimpleBinding>inflateInternal(inflater, R.layout.products_list_item_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsListItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add it to a parent.
    return ViewDataBinding.<ProductsListItemSimpleBinding>inflateInternal(inflater, R.layout.products_list_item_simple, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Carries no NonNull mark, unlike both inflate methods.
   */
  public static ProductsListItemSimpleBinding bind(@NonNull View view) {
    return (ProductsListItemSimpleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_list_item_simple);
  }
}
