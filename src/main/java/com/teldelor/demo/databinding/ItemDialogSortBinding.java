/*
 * Typed handle for the sort dialog row layout. It exposes no view fields, only factories that
 * either inflate the layout, optionally into a parent, or wrap an already inflated view. Both
 * paths return the binding.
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

public abstract class ItemDialogSortBinding extends ViewDataBinding {
  protected ItemDialogSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, root and field count are passed on; no child view is looked up.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDialogSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the row is added to root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<ItemDialogSortBinding>inflateInternal(inflater, R.layout.item_dialog_sort, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root carries no container layout params.
    return ViewDataBinding.<ItemDialogSortBinding>inflateInternal(inflater, R.layout.item_dialog_sort, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogSortBinding bind(@NonNull View view) {
    // Wraps an existing item_dialog_sort view using the same default component as inflate.
    return (ItemDialogSortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dialog_sort);
  }
}
