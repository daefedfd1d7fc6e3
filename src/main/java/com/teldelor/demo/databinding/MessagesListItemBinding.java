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
  protected MessagesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MessagesListItemBinding>inflateInternal(inflater, R.layout.messages_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MessagesListItemBinding>inflateInternal(inflater, R.layout.messages_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MessagesListItemBinding bind(@NonNull View view) {
    return (MessagesListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.messages_list_item);
  }
}
