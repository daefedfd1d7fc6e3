/*
 * Inflates or binds the dialog_delete_account layout as this abstract binding type. Both inflate
 * overloads and bind pass the layout resource and the default binding component to
 * ViewDataBinding, which creates the concrete subclass and returns it with this static type.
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

public abstract class DialogDeleteAccountBinding extends ViewDataBinding {
  protected DialogDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_delete_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout, inflated with no parent and left detached for the caller to place.
    return ViewDataBinding.<DialogDeleteAccountBinding>inflateInternal(inflater, R.layout.dialog_delete_account, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteAccountBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_delete_account; the returned binding is cast to this
    // type.
    return (DialogDeleteAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_account);
  }
}
