/*
 * Exposes the four views of the date form row as typed final fields: a title, a Material text
 * input layout with its edit field, and a divider. Static factories inflate the custom_form_date
 * layout or bind an existing view of it, and each one passes the default binding component. The
 * protected constructor means instances come only from these factories or from the data binding
 * library.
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

public abstract class CustomFormDateBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textEdit;

  @NonNull
  public final android.view.View divider;

  /**
   * Called by the concrete subclass with views already located in the inflated tree. The local
   * field count is forwarded unchanged to the parent.
   */
  protected CustomFormDateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView titleText, com.google.android.material.textfield.TextInputLayout textFieldLayout, com.google.android.material.textfield.TextInputEditText textEdit, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.textFieldLayout = textFieldLayout;
    this.textEdit = textEdit;
    this.divider = divider;
  }

  @NonNull
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false and a non-null root, root
    // still provides layout parameters for the top view.
    return ViewDataBinding.<CustomFormDateBinding>inflateInternal(inflater, R.layout.custom_form_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout parameters apply to the top view, and the caller
    // must attach the view itself.
    return ViewDataBinding.<CustomFormDateBinding>inflateInternal(inflater, R.layout.custom_form_date, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from custom_form_date. The library result is cast to this type.
   */
  public static CustomFormDateBinding bind(@NonNull View view) {
    return (CustomFormDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_date);
  }
}
