/*
 * Gives typed access to the two views of the text_input_group layout: a TextInputEditText and its
 * TextInputLayout. The static inflate methods create the layout and bind wraps an existing view.
 * Both use the default binding component and return the concrete binding, whose constructor
 * assigns the two views once.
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

public abstract class TextInputGroupBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldLayout;

  /**
   * The edit text comes first and the layout second. TextInputGroupBindingImpl passes bindings[1]
   * and bindings[2] in that order.
   */
  protected TextInputGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText textEdit, com.google.android.material.textfield.TextInputLayout textFieldLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
  }

  @NonNull
  public static TextInputGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters without adding the view.
    // With true, the view is added to root.
    return ViewDataBinding.<TextInputGroupBinding>inflateInternal(inflater, R.layout.text_input_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextInputGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TextInputGroupBinding>inflateInternal(inflater, R.layout.text_input_group, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TextInputGroupBinding bind(@NonNull View view) {
    return (TextInputGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_input_group);
  }
}
