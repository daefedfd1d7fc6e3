/*
 * Gives typed access to a DefiniteButton, a CustomCheckBox and a DefiniteTextView of the
 * spinner_checkbox_dropdown layout. The inflate methods create the layout and its binding
 * together, while bind attaches a binding to a view inflated elsewhere. Both use the default
 * binding component, and the constructor fixes the view references for the binding's lifetime.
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

public abstract class SpinnerCheckboxDropdownBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton buttonView;

  @NonNull
  public final com.teldelor.demo.ui.views.CustomCheckBox checkboxView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView textView;

  /**
   * The three views arrive already located by the subclass. _localFieldCount goes straight to
   * ViewDataBinding, which uses it as the number of observable fields to track.
   */
  protected SpinnerCheckboxDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteButton buttonView, com.teldelor.demo.ui.views.CustomCheckBox checkboxView, com.teldelor.demo.ui.views.DefiniteTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.checkboxView = checkboxView;
    this.textView = textView;
  }

  @NonNull
  public static SpinnerCheckboxDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SpinnerCheckboxDropdownBinding>inflateInternal(inflater, R.layout.spinner_checkbox_dropdown, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerCheckboxDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment, so the returned root
    // is unattached.
    return ViewDataBinding.<SpinnerCheckboxDropdownBinding>inflateInternal(inflater, R.layout.spinner_checkbox_dropdown, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SpinnerCheckboxDropdownBinding bind(@NonNull View view) {
    return (SpinnerCheckboxDropdownBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.spinner_checkbox_dropdown);
  }
}
