/*
 * Inflates or binds the dialog_error_upload_file layout as this abstract binding type. All three
 * static methods go through ViewDataBinding with the layout resource and the default binding
 * component, and the concrete subclass it builds is what they return.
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

public abstract class DialogErrorUploadFileBinding extends ViewDataBinding {
  protected DialogErrorUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogErrorUploadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true; root always supplies its layout
    // parameters.
    return ViewDataBinding.<DialogErrorUploadFileBinding>inflateInternal(inflater, R.layout.dialog_error_upload_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErrorUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so the caller adds the returned view itself.
    return ViewDataBinding.<DialogErrorUploadFileBinding>inflateInternal(inflater, R.layout.dialog_error_upload_file, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogErrorUploadFileBinding bind(@NonNull View view) {
    // Creates the binding for an existing view of this layout.
    return (DialogErrorUploadFileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_error_upload_file);
  }
}
