/*
 * Provides a binding type for the lead_capture_edit_layout layout, which has no id'd views to
 * expose. The binding carries only the base class state and the static inflate and bind entry
 * points, each using the default binding component.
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

public abstract class LeadCaptureEditLayoutBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so the constructor only forwards to the base class.
   */
  protected LeadCaptureEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<LeadCaptureEditLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_edit_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. The caller must place the returned root.
    return ViewDataBinding.<LeadCaptureEditLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_edit_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LeadCaptureEditLayoutBinding bind(@NonNull View view) {
    // The cast narrows the base result to this binding type.
    return (LeadCaptureEditLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lead_capture_edit_layout);
  }
}
