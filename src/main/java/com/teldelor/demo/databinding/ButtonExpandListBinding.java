/*
 * Declares the binding type for the button_expand_list layout, which exposes no child views. Its
 * static methods inflate the layout or bind an existing view, always through the default binding
 * component, and return the result as this type.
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

public abstract class ButtonExpandListBinding extends ViewDataBinding {
  /**
   * The field count goes to ViewDataBinding to size its observed-field table.
   */
  protected ButtonExpandListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ButtonExpandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ButtonExpandListBinding>inflateInternal(inflater, R.layout.button_expand_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not applied until the view gets
    // one.
    return ViewDataBinding.<ButtonExpandListBinding>inflateInternal(inflater, R.layout.button_expand_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ButtonExpandListBinding bind(@NonNull View view) {
    // Binds a view already inflated from button_expand_list.
    return (ButtonExpandListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.button_expand_list);
  }
}
