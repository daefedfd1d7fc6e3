/*
 * Declares the binding type for the brand_list_item layout, which exposes no child views. It can
 * inflate the layout or bind an existing view, always through the default binding component, and
 * returns the result as this type.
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

public abstract class BrandListItemBinding extends ViewDataBinding {
  /**
   * The field count goes to ViewDataBinding to size its observed-field table.
   */
  protected BrandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only shapes the layout parameters.
    return ViewDataBinding.<BrandListItemBinding>inflateInternal(inflater, R.layout.brand_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element wait for one.
    return ViewDataBinding.<BrandListItemBinding>inflateInternal(inflater, R.layout.brand_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BrandListItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from brand_list_item.
    return (BrandListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.brand_list_item);
  }
}
