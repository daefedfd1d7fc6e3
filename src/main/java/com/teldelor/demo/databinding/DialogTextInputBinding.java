/*
 * Declares the typed binding for the dialog_text_input layout. It holds final references to two
 * buttons, a message and title TextView, an EditText and the Material TextInputLayout around it.
 * The subclass resolves these views once and passes them to the constructor, so callers read them
 * directly instead of searching the view tree. Two inflate overloads and bind build the binding
 * through the default binding component.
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

public abstract class DialogTextInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.EditText textEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Takes the six child views already cast by the subclass and keeps them in final fields. The
   * parameter order must match the order of the subclass's casts, or the fields will point at the
   * wrong views.
   */
  protected DialogTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button cancelButton, android.widget.Button confirmButton, android.widget.TextView message, android.widget.EditText textEdit, com.google.android.material.textfield.TextInputLayout textFieldLayout, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
    this.title = title;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogTextInputBinding>inflateInternal(inflater, R.layout.dialog_text_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached view that has no container layout parameters.
    return ViewDataBinding.<DialogTextInputBinding>inflateInternal(inflater, R.layout.dialog_text_input, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTextInputBinding bind(@NonNull View view) {
    // The view passed in must be the root of dialog_text_input for the cast and field lookup to
    // succeed.
    return (DialogTextInputBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_text_input);
  }
}
