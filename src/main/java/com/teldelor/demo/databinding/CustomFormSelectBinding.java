/*
 * Exposes the four views of the select form row as typed final fields: divider, error text, a
 * TextView that shows the selectable value, and a title. Static factories inflate
 * custom_form_select or bind an existing view of it, passing the default binding component. The
 * protected constructor keeps creation behind these factories.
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

public abstract class CustomFormSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.TextView textSelectable;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

  /**
   * Stores the views passed by the concrete subclass, whose slots 1 to 4 follow this parameter
   * order.
   */
  protected CustomFormSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView errorMessage, android.widget.TextView textSelectable, com.teldelor.demo.ui.views.DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.textSelectable = textSelectable;
    this.titleText = titleText;
  }

  @NonNull
  public static CustomFormSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. When false, a non-null root only
    // provides layout parameters.
    return ViewDataBinding.<CustomFormSelectBinding>inflateInternal(inflater, R.layout.custom_form_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<CustomFormSelectBinding>inflateInternal(inflater, R.layout.custom_form_select, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from custom_form_select, with the result cast to this type.
   */
  public static CustomFormSelectBinding bind(@NonNull View view) {
    return (CustomFormSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_select);
  }
}
