/*
 * Gives typed access to four child views of R.layout.messages_list_item: three TextViews and a
 * plain View, held in final fields that the protected constructor sets. The inflate overloads and
 * bind pass the layout constant and DataBindingUtil's default component to ViewDataBinding, which
 * creates the subclass that finds those views and passes them in.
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

public abstract class MessagesListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chatTitle;

  @NonNull
  public final android.widget.TextView chatLastMessage;

  @NonNull
  public final android.widget.TextView chatUnread;

  /**
   * Typed only as View, so callers can use just the generic View methods on it without casting.
   */
  @NonNull
  public final android.view.View chatMenu;

  /**
   * The subclass supplies bindings slots 1 to 4 in this parameter order, so the parameter order
   * and the slot order must stay aligned.
   */
  protected MessagesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatTitle, android.widget.TextView chatLastMessage, android.widget.TextView chatUnread, android.view.View chatMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitle = chatTitle;
    this.chatLastMessage = chatLastMessage;
    this.chatUnread = chatUnread;
    this.chatMenu = chatMenu;
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MessagesListItemBinding>inflateInternal(inflater, R.layout.messages_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false return a root that the caller must add to a list or
    // parent itself.
    return ViewDataBinding.<MessagesListItemBinding>inflateInternal(inflater, R.layout.messages_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MessagesListItemBinding bind(@NonNull View view) {
    // The cast expects a view from messages_list_item, so that the four fields are present.
    return (MessagesListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.messages_list_item);
  }
}
