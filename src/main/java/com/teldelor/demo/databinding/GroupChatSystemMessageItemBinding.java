/*
 * Typed handle for the system message row layout. It exposes no view fields, only factories that
 * inflate the layout or wrap an existing view and return the binding, whose root view is what
 * callers work with.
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

public abstract class GroupChatSystemMessageItemBinding extends ViewDataBinding {
  protected GroupChatSystemMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes only the component, root and field count; no child views are looked up.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GroupChatSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout params; if true, the view is also added
    // to root.
    return ViewDataBinding.<GroupChatSystemMessageItemBinding>inflateInternal(inflater, R.layout.group_chat_system_message_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no container layout params.
    return ViewDataBinding.<GroupChatSystemMessageItemBinding>inflateInternal(inflater, R.layout.group_chat_system_message_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatSystemMessageItemBinding bind(@NonNull View view) {
    // Wraps an already inflated group_chat_system_message_item view, using the default component.
    return (GroupChatSystemMessageItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_chat_system_message_item);
  }
}
