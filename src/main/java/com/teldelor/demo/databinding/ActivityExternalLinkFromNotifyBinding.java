/*
 * Gives typed access to the activity_external_link_from_notify layout, which has no named views. A
 * binding is obtained either by inflating the layout or by binding an existing view. Both paths go
 * through the data binding library's default component, which returns the concrete subclass
 * registered for this layout id.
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

public abstract class ActivityExternalLinkFromNotifyBinding extends ViewDataBinding {
  protected ActivityExternalLinkFromNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into root and attaches there only when attachToRoot is true.
   */
  @NonNull
  public static ActivityExternalLinkFromNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityExternalLinkFromNotifyBinding>inflateInternal(inflater, R.layout.activity_external_link_from_notify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExternalLinkFromNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it carries no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityExternalLinkFromNotifyBinding>inflateInternal(inflater, R.layout.activity_external_link_from_notify, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExternalLinkFromNotifyBinding bind(@NonNull View view) {
    // Binding is looked up by the layout id, so view should be a root inflated from
    // activity_external_link_from_notify.
    return (ActivityExternalLinkFromNotifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_external_link_from_notify);
  }
}
