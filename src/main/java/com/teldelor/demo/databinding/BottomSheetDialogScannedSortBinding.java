/*
 * Declares the binding type for the bottom_sheet_dialog_scanned_sort layout, which exposes no
 * child views. It provides two inflate paths and one bind path, all using the default binding
 * component. Callers can hold the result only as this type; the root view is reached through the
 * base class.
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

public abstract class BottomSheetDialogScannedSortBinding extends ViewDataBinding {
  /**
   * The local field count is passed to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected BottomSheetDialogScannedSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only shapes the
    // layout parameters.
    return ViewDataBinding.<BottomSheetDialogScannedSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_scanned_sort, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element wait until the view is
    // placed.
    return ViewDataBinding.<BottomSheetDialogScannedSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_scanned_sort, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetDialogScannedSortBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return (BottomSheetDialogScannedSortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_dialog_scanned_sort);
  }
}
