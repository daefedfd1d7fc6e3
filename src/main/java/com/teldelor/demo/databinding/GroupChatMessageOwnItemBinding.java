/*
 * Abstract binding for the chat row layout group_chat_message_own_item, which exposes only a
 * message TextView as a final field set by the subclass constructor. It has no variables. The
 * static methods inflate that layout or attach to an existing view through the default
 * DataBindingComponent.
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

public abstract class GroupChatMessageOwnItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageText;

  /**
   * The single TextView is handed over once, at construction.
   */
  protected GroupChatMessageOwnItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static GroupChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated row.
    return ViewDataBinding.<GroupChatMessageOwnItemBinding>inflateInternal(inflater, R.layout.group_chat_message_own_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<GroupChatMessageOwnItemBinding>inflateInternal(inflater, R.layout.group_chat_message_own_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatMessageOwnItemBinding bind(@NonNull View view) {
    // The layout id tells the binder mapper which subclass to build for view.
    return (GroupChatMessageOwnItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_chat_message_own_item);
  }
}
