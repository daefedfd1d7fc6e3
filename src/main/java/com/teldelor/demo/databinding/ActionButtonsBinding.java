/*
 * Holds typed references to the views of the action_buttons layout: the meet and message buttons,
 * a Flow that arranges them, and the save button. The inflate overloads create the layout and its
 * binding together through DataBindingUtil's default component. bind attaches a binding to a view
 * already inflated from that layout.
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

public abstract class ActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonMeet;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonMessage;

  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow buttons;

  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton saveButton;

  /**
   * The constructor only stores the views it is given, while the base class keeps the component,
   * the root and the count of observed fields.
   */
  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonMeet, com.google.android.material.button.MaterialButton buttonMessage, androidx.constraintlayout.helper.widget.Flow buttons, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMeet = buttonMeet;
    this.buttonMessage = buttonMessage;
    this.buttons = buttons;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.action_buttons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view stays detached and takes its layout params from the layout alone.
    return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.action_buttons, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to come from R.layout.action_buttons, and the result is cast to this
   * binding type.
   */
  public static ActionButtonsBinding bind(@NonNull View view) {
    return (ActionButtonsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.action_buttons);
  }
}
