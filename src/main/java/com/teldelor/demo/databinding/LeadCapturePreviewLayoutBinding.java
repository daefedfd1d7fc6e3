/*
 * Supplies a binding type for lead_capture_preview_layout, a layout with no id'd views exposed as
 * fields. Apart from the base class state, the binding has only the static inflate overloads and
 * bind, all of which pass the layout id and the default binding component.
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

public abstract class LeadCapturePreviewLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no view fields to assign.
   */
  protected LeadCapturePreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LeadCapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters, and the result is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LeadCapturePreviewLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_preview_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadCapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent. The caller must add it to a container.
    return ViewDataBinding.<LeadCapturePreviewLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_preview_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LeadCapturePreviewLayoutBinding bind(@NonNull View view) {
    // The cast narrows the base result. view should be this layout's root.
    return (LeadCapturePreviewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lead_capture_preview_layout);
  }
}
