/*
 * Inflates or binds the dialog_create_upload_file_name layout and returns it typed as this
 * abstract binding. Each static method hands the layout resource and the default binding component
 * to ViewDataBinding, which builds the concrete subclass; the protected constructor only forwards
 * its arguments.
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

public abstract class DialogCreateUploadFileNameBinding extends ViewDataBinding {
  protected DialogCreateUploadFileNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses root for the new view's layout parameters, and attachToRoot decides whether the view is
   * also added to root.
   */
  @NonNull
  public static DialogCreateUploadFileNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogCreateUploadFileNameBinding>inflateInternal(inflater, R.layout.dialog_create_upload_file_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateUploadFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<DialogCreateUploadFileNameBinding>inflateInternal(inflater, R.layout.dialog_create_upload_file_name, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateUploadFileNameBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogCreateUploadFileNameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_create_upload_file_name);
  }
}
