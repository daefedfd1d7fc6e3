/*
 * Declares the typed binding for the drawer_header_item layout. It holds a single final reference
 * to the titleMenuSection TextView, which the subclass looks up and passes in. The binding can be
 * built by inflating the layout through either inflate overload, or by wrapping an existing root
 * with bind. All three paths use the default binding component.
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

public abstract class DrawerHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleMenuSection;

  /**
   * Stores the TextView that the subclass cast from binding slot 1, so callers read it directly
   * without searching the tree.
   */
  protected DrawerHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleMenuSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleMenuSection = titleMenuSection;
  }

  @NonNull
  public static DrawerHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<DrawerHeaderItemBinding>inflateInternal(inflater, R.layout.drawer_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view returns detached and has no container layout
    // parameters.
    return ViewDataBinding.<DrawerHeaderItemBinding>inflateInternal(inflater, R.layout.drawer_header_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DrawerHeaderItemBinding bind(@NonNull View view) {
    // The view must be the root of drawer_header_item for the cast to succeed.
    return (DrawerHeaderItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.drawer_header_item);
  }
}
