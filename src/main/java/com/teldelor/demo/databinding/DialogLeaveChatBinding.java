/*
 * Inflates or binds the dialog_leave_chat layout and returns it as this abstract binding type.
 * Each static method passes the layout resource and the default binding component to
 * ViewDataBinding, which creates the concrete subclass.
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

public abstract class DialogLeaveChatBinding extends ViewDataBinding {
  protected DialogLeaveChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogLeaveChatBinding>inflateInternal(inflater, R.layout.dialog_leave_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, for the caller to place.
    return ViewDataBinding.<DialogLeaveChatBinding>inflateInternal(inflater, R.layout.dialog_leave_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLeaveChatBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from dialog_leave_chat.
    return (DialogLeaveChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_leave_chat);
  }
}
