/*
 * Binding for the dialog_cancel_registration layout that exposes no child views and no variables.
 * It only offers the inflate and bind factories, each using the default binding component, and a
 * protected constructor that passes its arguments straight to ViewDataBinding.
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

public abstract class DialogCancelRegistrationBinding extends ViewDataBinding {
  protected DialogCancelRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCancelRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogCancelRegistrationBinding>inflateInternal(inflater, R.layout.dialog_cancel_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent; the caller adds it.
    return ViewDataBinding.<DialogCancelRegistrationBinding>inflateInternal(inflater, R.layout.dialog_cancel_registration, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCancelRegistrationBinding bind(@NonNull View view) {
    // Use only on a view inflated from dialog_cancel_registration, because that layout id picks
    // which binding is created.
    return (DialogCancelRegistrationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_cancel_registration);
  }
}
