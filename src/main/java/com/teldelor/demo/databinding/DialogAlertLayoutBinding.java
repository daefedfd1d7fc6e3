/*
 * Gives typed access to the dialog_alert_layout views: a confirm Button, a message TextView, a
 * negative Button and a title TextView. Instances come from inflating that layout or from
 * attaching to a view already inflated from it. Every factory passes the default binding
 * component, and the protected constructor stores the four views in final public fields.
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

public abstract class DialogAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.Button negativeButton;

  @NonNull
  public final android.widget.TextView title;

  protected DialogAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button confirmButton, android.widget.TextView message, android.widget.Button negativeButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.message = message;
    this.negativeButton = negativeButton;
    this.title = title;
  }

  @NonNull
  public static DialogAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogAlertLayoutBinding>inflateInternal(inflater, R.layout.dialog_alert_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogAlertLayoutBinding>inflateInternal(inflater, R.layout.dialog_alert_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from dialog_alert_layout, since that layout id selects the
   * binding built here.
   */
  public static DialogAlertLayoutBinding bind(@NonNull View view) {
    return (DialogAlertLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_alert_layout);
  }
}
