/*
 * Creates a binding for R.layout.notification_list_item, either by inflating the layout or by
 * binding a view that already exists. The two inflate overloads and bind all pass that constant
 * and DataBindingUtil's default component to ViewDataBinding, which supplies the concrete
 * subclass.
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

/**
 * Has no view fields, so the item's contents are reached only through the root view.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {
  protected NotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root that is not yet in any parent.
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationListItemBinding bind(@NonNull View view) {
    // The cast expects a view inflated from notification_list_item.
    return (NotificationListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_list_item);
  }
}
