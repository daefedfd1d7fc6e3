/*
 * Inflates or binds the dialog_delete_upload_file layout as this abstract binding type. Each
 * static method passes the layout resource and the default binding component to ViewDataBinding,
 * which instantiates the concrete subclass; this class keeps no state of its own beyond the
 * superclass.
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

public abstract class DialogDeleteUploadFileBinding extends ViewDataBinding {
  protected DialogDeleteUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDeleteUploadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is added to root only if attachToRoot is true; otherwise root just shapes its
    // layout parameters.
    return ViewDataBinding.<DialogDeleteUploadFileBinding>inflateInternal(inflater, R.layout.dialog_delete_upload_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<DialogDeleteUploadFileBinding>inflateInternal(inflater, R.layout.dialog_delete_upload_file, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteUploadFileBinding bind(@NonNull View view) {
    // Creates the binding for an existing view of this layout rather than inflating a new one.
    return (DialogDeleteUploadFileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_upload_file);
  }
}
