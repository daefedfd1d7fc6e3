/*
 * Gives typed entry points for the notification-with-bar-code list item layout. The two inflate
 * methods build the view tree and its binding from that layout with the default binding component.
 * bind attaches a binding to a view already inflated from it.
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

public abstract class NotificationWithBarCodeListItemBinding extends ViewDataBinding {
  protected NotificationWithBarCodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the item is not added
   * to it.
   */
  @NonNull
  public static NotificationWithBarCodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NotificationWithBarCodeListItemBinding>inflateInternal(inflater, R.layout.notification_with_bar_code_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the item gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static NotificationWithBarCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<NotificationWithBarCodeListItemBinding>inflateInternal(inflater, R.layout.notification_with_bar_code_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationWithBarCodeListItemBinding bind(@NonNull View view) {
    return (NotificationWithBarCodeListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_with_bar_code_list_item);
  }
}
