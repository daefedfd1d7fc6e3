/*
 * Typed binding for the checkbox-group dialog layout, with no view fields or variables. Callers
 * get it by inflating that layout, optionally into a parent, or by binding a view already inflated
 * from it.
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

public abstract class DialogCheckboxGroupBinding extends ViewDataBinding {
  protected DialogCheckboxGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogCheckboxGroupBinding>inflateInternal(inflater, R.layout.dialog_checkbox_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToRoot false, which leaves the root
    // detached.
    return ViewDataBinding.<DialogCheckboxGroupBinding>inflateInternal(inflater, R.layout.dialog_checkbox_group, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCheckboxGroupBinding bind(@NonNull View view) {
    // Builds the binding through the default component using this layout's id, then casts it to
    // this type.
    return (DialogCheckboxGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_checkbox_group);
  }
}
