/*
 * Base type for the popup_menu data binding, exposing its RecyclerView in a final field set by the
 * protected constructor. The static inflate overloads and bind resolve the concrete binding
 * through ViewDataBinding with the default DataBindingComponent.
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

public abstract class PopupMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout params to the inflated root, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<PopupMenuBinding>inflateInternal(inflater, R.layout.popup_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PopupMenuBinding>inflateInternal(inflater, R.layout.popup_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PopupMenuBinding bind(@NonNull View view) {
    // view must be the root of popup_menu, because the cast assumes the lookup by that layout id
    // yields this type.
    return (PopupMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_menu);
  }
}
