/*
 * Gives typed access to the three views of the checkbox form row and provides the entry points
 * that create or attach a binding for the custom_form_checkbox layout. Both inflate overloads and
 * bind pass the default binding component to the data binding library. The constructor is
 * protected, so callers get instances only through these factories.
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

public abstract class CustomFormCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.CustomCheckBox checkbox;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView errorMessage;

  /**
   * Only subclasses call this, passing views they have already located. Each view is stored once
   * in a final field, so the references stay fixed for the life of the binding.
   */
  protected CustomFormCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.CustomCheckBox checkbox, android.view.View divider, android.widget.TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.divider = divider;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public static CustomFormCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. With a non-null root and
    // false, root still supplies layout parameters for the top element.
    return ViewDataBinding.<CustomFormCheckboxBinding>inflateInternal(inflater, R.layout.custom_form_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToRoot false. The caller must
    // add the returned root view to a hierarchy itself.
    return ViewDataBinding.<CustomFormCheckboxBinding>inflateInternal(inflater, R.layout.custom_form_checkbox, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. The cast assumes the view was
   * inflated from custom_form_checkbox.
   */
  public static CustomFormCheckboxBinding bind(@NonNull View view) {
    return (CustomFormCheckboxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_checkbox);
  }
}
