/*
 * Declares the typed binding for the chat_list_item_data layout, which has no public view fields.
 * Callers get an instance in one of two ways: an inflate overload builds the view tree from the
 * layout, or bind wraps a view already inflated from it. The concrete subclass does the view
 * lookup and the rebinding.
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

public abstract class ChatListItemDataBinding extends ViewDataBinding {
  protected ChatListItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatListItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the inflated root is added to root depends on attachToRoot; the binding is returned
    // in either case.
    return ViewDataBinding.<ChatListItemDataBinding>inflateInternal(inflater, R.layout.chat_list_item_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached, and any layout params declared on
    // its root element are ignored.
    return ViewDataBinding.<ChatListItemDataBinding>inflateInternal(inflater, R.layout.chat_list_item_data, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ChatListItemDataBinding bind(@NonNull View view) {
    // Meant for a view already inflated from chat_list_item_data; the cast assumes the lookup
    // yields a binding of this type.
    return (ChatListItemDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_list_item_data);
  }
}
