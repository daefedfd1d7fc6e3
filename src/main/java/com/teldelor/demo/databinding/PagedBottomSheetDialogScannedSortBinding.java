/*
 * Declares a binding type for the paged_bottom_sheet_dialog_scanned_sort layout, with no view
 * fields, along with its static factories. Both inflate overloads pass the layout id and the
 * default DataBindingComponent to ViewDataBinding.inflateInternal, which builds the concrete
 * binding. bind wraps a view that is already inflated.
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

public abstract class PagedBottomSheetDialogScannedSortBinding extends ViewDataBinding {
  protected PagedBottomSheetDialogScannedSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedBottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedBottomSheetDialogScannedSortBinding>inflateInternal(inflater, R.layout.paged_bottom_sheet_dialog_scanned_sort, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedBottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<PagedBottomSheetDialogScannedSortBinding>inflateInternal(inflater, R.layout.paged_bottom_sheet_dialog_scanned_sort, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedBottomSheetDialogScannedSortBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of this layout.
    return (PagedBottomSheetDialogScannedSortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_bottom_sheet_dialog_scanned_sort);
  }
}
