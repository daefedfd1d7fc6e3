/*
 * Typed binding for the content dialog layout. It exposes the confirm button and the message text
 * as final fields, set once in the constructor. There are no variables. Instances come from
 * inflate or bind, and the two fields give direct access to the views.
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

public abstract class DialogContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.TextView message;

  /**
   * The base only stores the two views the subclass passes in after mapping them.
   */
  protected DialogContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button confirmButton, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.message = message;
  }

  @NonNull
  public static DialogContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogContentLayoutBinding>inflateInternal(inflater, R.layout.dialog_content_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is detached.
    return ViewDataBinding.<DialogContentLayoutBinding>inflateInternal(inflater, R.layout.dialog_content_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogContentLayoutBinding bind(@NonNull View view) {
    // Uses this layout's id with the default component and casts the result.
    return (DialogContentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_content_layout);
  }
}
