/*
 * Gives typed access to a single TextView in R.layout.notification_list_header, stored in a final
 * field that the protected constructor sets. The inflate overloads and bind pass the layout
 * constant and DataBindingUtil's default component to ViewDataBinding, which builds the subclass
 * that locates the title view and supplies it.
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

public abstract class NotificationListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * titleView arrives already located, from slot 1 of the array the subclass builds.
   */
  protected NotificationListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static NotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NotificationListHeaderBinding>inflateInternal(inflater, R.layout.notification_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned header root is detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<NotificationListHeaderBinding>inflateInternal(inflater, R.layout.notification_list_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationListHeaderBinding bind(@NonNull View view) {
    // The cast expects the view to come from notification_list_header, so that titleView is
    // filled.
    return (NotificationListHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_list_header);
  }
}
