/*
 * Gives typed access to the custom_form_toggle layout's SwitchCompat toggle, error TextView and
 * divider view. Instances are built by inflating that layout or by attaching to a view inflated
 * from it. Every factory passes the default binding component, and the subclass hands the three
 * views to the protected constructor, which sets the final public fields once.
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

public abstract class CustomFormToggleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggle;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.view.View divider;

  protected CustomFormToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat toggle, android.widget.TextView errorMessage, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.errorMessage = errorMessage;
    this.divider = divider;
  }

  @NonNull
  public static CustomFormToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomFormToggleBinding>inflateInternal(inflater, R.layout.custom_form_toggle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is not in any hierarchy until the
    // caller adds it.
    return ViewDataBinding.<CustomFormToggleBinding>inflateInternal(inflater, R.layout.custom_form_toggle, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFormToggleBinding bind(@NonNull View view) {
    return (CustomFormToggleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_toggle);
  }
}
