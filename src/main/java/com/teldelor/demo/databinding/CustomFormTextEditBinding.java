/*
 * Gives typed access to the views of the custom_form_text_edit layout: a divider, the EditText,
 * the TextInputLayout around it and a title view. Instances come from inflating that layout or
 * from attaching to a view already inflated from it. Both paths pass the default binding
 * component. A concrete subclass supplies the views through the protected constructor, which is
 * the only place the public fields are set.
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

public abstract class CustomFormTextEditBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.EditText textEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldLayout;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

  /**
   * Each view is stored once in a final field, so a binding stays tied to the views it was built
   * with.
   */
  protected CustomFormTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.EditText textEdit, com.google.android.material.textfield.TextInputLayout textFieldLayout, com.teldelor.demo.ui.views.DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static CustomFormTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomFormTextEditBinding>inflateInternal(inflater, R.layout.custom_form_text_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<CustomFormTextEditBinding>inflateInternal(inflater, R.layout.custom_form_text_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFormTextEditBinding bind(@NonNull View view) {
    return (CustomFormTextEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_text_edit);
  }
}
