/*
 * Base type for the bottom sheet menu layout binding, with no view fields. Its static methods
 * either inflate R.layout.fragment_bottom_sheet_menu or bind a view that is already inflated, and
 * each returns a FragmentBottomSheetMenuBinding obtained through the default DataBindingComponent.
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

public abstract class FragmentBottomSheetMenuBinding extends ViewDataBinding {
  protected FragmentBottomSheetMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentBottomSheetMenuBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is returned detached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<FragmentBottomSheetMenuBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBottomSheetMenuBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_bottom_sheet_menu layout for the result to be this
    // type.
    return (FragmentBottomSheetMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bottom_sheet_menu);
  }
}
