/*
 * Inflates or binds the dialog_delete_chat layout and hands it back as this abstract binding type.
 * The static methods delegate to ViewDataBinding with the layout resource and the default binding
 * component; the concrete subclass it creates is what callers actually hold.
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

public abstract class DialogDeleteChatBinding extends ViewDataBinding {
  protected DialogDeleteChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root and only borrowing root's layout
    // parameters.
    return ViewDataBinding.<DialogDeleteChatBinding>inflateInternal(inflater, R.layout.dialog_delete_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach flag, so the root view is returned unattached.
    return ViewDataBinding.<DialogDeleteChatBinding>inflateInternal(inflater, R.layout.dialog_delete_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteChatBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was inflated from dialog_delete_chat.
    return (DialogDeleteChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_chat);
  }
}
