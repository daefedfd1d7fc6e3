/*
 * Exposes the four views of the radio group form row as typed final fields: divider, error text, a
 * RadioGroup container and a title. Static factories inflate custom_form_group_radio or bind an
 * existing view of it, each with the default binding component. The protected constructor leaves
 * these factories as the way to get an instance.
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

public abstract class CustomFormGroupRadioBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.RadioGroup groupContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

  /**
   * Receives views in the same order the subclass casts them from slots 1 to 4. The RadioGroup
   * goes into groupContainer.
   */
  protected CustomFormGroupRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView errorMessage, android.widget.RadioGroup groupContainer, com.teldelor.demo.ui.views.DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.groupContainer = groupContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static CustomFormGroupRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root gets the inflated tree. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<CustomFormGroupRadioBinding>inflateInternal(inflater, R.layout.custom_form_group_radio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormGroupRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<CustomFormGroupRadioBinding>inflateInternal(inflater, R.layout.custom_form_group_radio, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view previously inflated from custom_form_group_radio. The cast assumes that layout.
   */
  public static CustomFormGroupRadioBinding bind(@NonNull View view) {
    return (CustomFormGroupRadioBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_group_radio);
  }
}
