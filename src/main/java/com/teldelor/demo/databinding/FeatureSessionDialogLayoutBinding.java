/*
 * Entry point for the layout feature_session_dialog_layout, which exposes no view fields, only the
 * root held by the base class. The inflate overloads build an instance with the default binding
 * component, either detached or under a given parent. bind wraps a view already inflated from that
 * layout.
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

public abstract class FeatureSessionDialogLayoutBinding extends ViewDataBinding {
  /**
   * localFieldCount goes straight to the base class, and the subclass passes 0 because nothing
   * here is observed.
   */
  protected FeatureSessionDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeatureSessionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FeatureSessionDialogLayoutBinding>inflateInternal(inflater, R.layout.feature_session_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureSessionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FeatureSessionDialogLayoutBinding>inflateInternal(inflater, R.layout.feature_session_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FeatureSessionDialogLayoutBinding bind(@NonNull View view) {
    return (FeatureSessionDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feature_session_dialog_layout);
  }
}
