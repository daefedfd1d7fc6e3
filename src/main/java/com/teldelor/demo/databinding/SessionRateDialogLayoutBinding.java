/*
 * Provides typed factories for the session_rate_dialog_layout binding: inflate with or without a
 * parent, or bind an existing view. Each factory sends this layout id and DataBindingUtil's
 * default component to ViewDataBinding. The class adds no view references or variables to what
 * ViewDataBinding offers.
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

public abstract class SessionRateDialogLayoutBinding extends ViewDataBinding {
  protected SessionRateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the root to the given parent; false only uses the parent for layout
   * parameters.
   */
  @NonNull
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.session_rate_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.session_rate_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from session_rate_dialog_layout and casts the result to this
   * type.
   */
  public static SessionRateDialogLayoutBinding bind(@NonNull View view) {
    return (SessionRateDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_rate_dialog_layout);
  }
}
