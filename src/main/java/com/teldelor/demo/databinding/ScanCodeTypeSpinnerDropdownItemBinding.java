/*
 * Exposes the four child views of the scan_code_type_spinner_dropdown_item layout as typed fields
 * and offers static factories that inflate or bind that layout. There are no variables, so callers
 * set the image, title and marker views directly through these fields. A subclass constructor
 * supplies the views by position.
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

public abstract class ScanCodeTypeSpinnerDropdownItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic View calls such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final android.view.View checkmark;

  @NonNull
  public final android.widget.ImageView codeTypeImg;

  @NonNull
  public final android.widget.TextView codeTypeTitle;

  /**
   * Also a plain View; checkmark and divider share that type, so swapping them in the constructor
   * call would compile but bind each field to the other view.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * Views are matched by position, so a subclass must pass them in this exact order.
   */
  protected ScanCodeTypeSpinnerDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View checkmark, android.widget.ImageView codeTypeImg, android.widget.TextView codeTypeTitle, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.codeTypeImg = codeTypeImg;
    this.codeTypeTitle = codeTypeTitle;
    this.divider = divider;
  }

  @NonNull
  public static ScanCodeTypeSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and may be null.
    return ViewDataBinding.<ScanCodeTypeSpinnerDropdownItemBinding>inflateInternal(inflater, R.layout.scan_code_type_spinner_dropdown_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanCodeTypeSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ScanCodeTypeSpinnerDropdownItemBinding>inflateInternal(inflater, R.layout.scan_code_type_spinner_dropdown_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScanCodeTypeSpinnerDropdownItemBinding bind(@NonNull View view) {
    // Carries no NonNull mark, unlike both inflate methods.
    return (ScanCodeTypeSpinnerDropdownItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scan_code_type_spinner_dropdown_item);
  }
}
