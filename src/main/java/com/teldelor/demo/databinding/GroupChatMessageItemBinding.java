/*
 * Abstract binding for a chat message row that shows an author and a text, each held as a final
 * TextView field set once by the subclass constructor. It has no variables. The static inflate
 * methods build a row from group_chat_message_item, and bind attaches to an existing one, both
 * through the default DataBindingComponent.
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

public abstract class GroupChatMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageAuthor;

  @NonNull
  public final android.widget.TextView messageText;

  /**
   * The two views come from slots 1 and 2 of the mapped array, in this order.
   */
  protected GroupChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageAuthor, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageAuthor = messageAuthor;
    this.messageText = messageText;
  }

  @NonNull
  public static GroupChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the row its layout params and, when attachToRoot is true, becomes its parent.
    return ViewDataBinding.<GroupChatMessageItemBinding>inflateInternal(inflater, R.layout.group_chat_message_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row, and the caller must add it to a parent.
    return ViewDataBinding.<GroupChatMessageItemBinding>inflateInternal(inflater, R.layout.group_chat_message_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatMessageItemBinding bind(@NonNull View view) {
    // The layout id lets the binder mapper find the matching subclass.
    return (GroupChatMessageItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_chat_message_item);
  }
}
