/*
 * Inflates or attaches the edit_scan_layout resource and wraps it in a ViewDataBinding subtype
 * that exposes no views or variables of its own. Both inflate overloads and bind go through the
 * default DataBindingComponent, and each hands back an instance typed as this abstract class.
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

public abstract class EditScanLayoutBinding extends ViewDataBinding {
  protected EditScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's root and attachToRoot through, so a non-null root with false supplies
    // parent layout params without adding the view to it.
    return ViewDataBinding.<EditScanLayoutBinding>inflateInternal(inflater, R.layout.edit_scan_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and false, the view is created detached, and the root element's layout
    // params from the XML are not applied.
    return ViewDataBinding.<EditScanLayoutBinding>inflateInternal(inflater, R.layout.edit_scan_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EditScanLayoutBinding bind(@NonNull View view) {
    return (EditScanLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_scan_layout);
  }
}
