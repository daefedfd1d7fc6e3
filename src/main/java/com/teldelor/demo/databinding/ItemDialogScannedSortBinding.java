/*
 * Typed handle for the scanned-items sort dialog row. It exposes no view fields, only factories
 * that inflate the layout or wrap an existing view and return the binding. Callers then work
 * through its root view.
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

public abstract class ItemDialogScannedSortBinding extends ViewDataBinding {
  protected ItemDialogScannedSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No child views are passed; only the component, root and field count reach the parent.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the view is
    // added to root as well.
    return ViewDataBinding.<ItemDialogScannedSortBinding>inflateInternal(inflater, R.layout.item_dialog_scanned_sort, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or container layout params.
    return ViewDataBinding.<ItemDialogScannedSortBinding>inflateInternal(inflater, R.layout.item_dialog_scanned_sort, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogScannedSortBinding bind(@NonNull View view) {
    // Wraps an existing item_dialog_scanned_sort view using the default component.
    return (ItemDialogScannedSortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dialog_scanned_sort);
  }
}
