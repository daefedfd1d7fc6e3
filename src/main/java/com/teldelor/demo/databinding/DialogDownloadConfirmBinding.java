/*
 * Inflates or binds the dialog_download_confirm layout and returns it as this abstract binding
 * type. The static methods differ only in parent and attach arguments; all of them go through
 * ViewDataBinding with the default binding component, which builds the concrete subclass.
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

public abstract class DialogDownloadConfirmBinding extends ViewDataBinding {
  protected DialogDownloadConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the view its layout parameters, and attachToRoot says whether to add it to root
    // as well.
    return ViewDataBinding.<DialogDownloadConfirmBinding>inflateInternal(inflater, R.layout.dialog_download_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with null parent, so the caller decides where the view goes.
    return ViewDataBinding.<DialogDownloadConfirmBinding>inflateInternal(inflater, R.layout.dialog_download_confirm, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDownloadConfirmBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_download_confirm; the result is cast to this type.
    return (DialogDownloadConfirmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_download_confirm);
  }
}
