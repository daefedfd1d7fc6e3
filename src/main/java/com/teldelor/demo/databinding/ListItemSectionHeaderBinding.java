/*
 * Gives data-binding access to list_item_section_header, exposing only its title TextView. The
 * structure matches ListItemSectionGroupHeaderBinding but uses a different layout id. The static
 * factories pass R.layout.list_item_section_header and DataBindingUtil's default component to
 * ViewDataBinding, which creates ListItemSectionHeaderBindingImpl.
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

public abstract class ListItemSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Keeps the title view that ListItemSectionHeaderBindingImpl passes from slot 1.
   */
  protected ListItemSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is added to
   * it.
   */
  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListItemSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_section_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from list_item_section_header.
   */
  public static ListItemSectionHeaderBinding bind(@NonNull View view) {
    return (ListItemSectionHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_section_header);
  }
}
