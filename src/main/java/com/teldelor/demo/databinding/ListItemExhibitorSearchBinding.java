/*
 * Gives data-binding access to list_item_exhibitor_search, a layout with no view ids, so the
 * binding exposes nothing beyond what ViewDataBinding provides, such as getRoot. The three
 * factories pass the layout id and DataBindingUtil's default component to ViewDataBinding, which
 * creates ListItemExhibitorSearchBindingImpl.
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

public abstract class ListItemExhibitorSearchBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding without storing any views, because the layout declares none.
   */
  protected ListItemExhibitorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is added to
   * it.
   */
  @NonNull
  public static ListItemExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemExhibitorSearchBinding>inflateInternal(inflater, R.layout.list_item_exhibitor_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListItemExhibitorSearchBinding>inflateInternal(inflater, R.layout.list_item_exhibitor_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from list_item_exhibitor_search.
   */
  public static ListItemExhibitorSearchBinding bind(@NonNull View view) {
    return (ListItemExhibitorSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_exhibitor_search);
  }
}
