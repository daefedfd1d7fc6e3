/*
 * Inflates or binds the dialog_error_layout layout and exposes five of its views as typed fields.
 * The concrete subclass pulls the views out of its mapped array and passes them to the protected
 * constructor, which stores each in a final field. The static methods hand the layout resource and
 * the default binding component to ViewDataBinding, which creates that subclass.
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

public abstract class DialogErrorLayoutBinding extends ViewDataBinding {
  /**
   * The five view fields are set once in the constructor from the subclass's mapped views, in the
   * order the subclass passes them, and are annotated as never null.
   */
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.ImageView errorIcon;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.Button negativeButton;

  @NonNull
  public final android.widget.TextView title;

  protected DialogErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button confirmButton, android.widget.ImageView errorIcon, android.widget.TextView message, android.widget.Button negativeButton, android.widget.TextView title) {
    // Stores each view in the field of the same name; swapping two arguments of the same type,
    // such as the two Buttons or the two TextViews, would still compile but point the fields at
    // the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.errorIcon = errorIcon;
    this.message = message;
    this.negativeButton = negativeButton;
    this.title = title;
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<DialogErrorLayoutBinding>inflateInternal(inflater, R.layout.dialog_error_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root view unattached.
    return ViewDataBinding.<DialogErrorLayoutBinding>inflateInternal(inflater, R.layout.dialog_error_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogErrorLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_error_layout instead of inflating a new one.
    return (DialogErrorLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_error_layout);
  }
}
