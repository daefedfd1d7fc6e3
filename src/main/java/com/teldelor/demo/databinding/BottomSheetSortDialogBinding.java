/*
 * Declares the binding type for the bottom_sheet_sort_dialog layout, which exposes no child views.
 * Its two inflate methods and one bind method all use the default binding component. Callers
 * receive the result as this type and reach the root view through the base class.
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

public abstract class BottomSheetSortDialogBinding extends ViewDataBinding {
  /**
   * The field count goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected BottomSheetSortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetSortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<BottomSheetSortDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not yet applied.
    return ViewDataBinding.<BottomSheetSortDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetSortDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from bottom_sheet_sort_dialog.
    return (BottomSheetSortDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_sort_dialog);
  }
}
