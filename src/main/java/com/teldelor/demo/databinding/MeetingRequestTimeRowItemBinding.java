/*
 * Produces a binding for R.layout.meeting_row layout R.layout.meeting_request_time_row_item,
 * either by inflating it fresh or by wrapping an already inflated view. All three static factories
 * pass that constant and DataBindingUtil's default component to ViewDataBinding, which returns the
 * concrete implementation.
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

/**
 * Has no view fields, so callers work with the layout through the root view alone.
 */
public abstract class MeetingRequestTimeRowItemBinding extends ViewDataBinding {
  protected MeetingRequestTimeRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRequestTimeRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRequestTimeRowItemBinding>inflateInternal(inflater, R.layout.meeting_request_time_row_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRequestTimeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller receives an unattached root and
    // must place it in a parent.
    return ViewDataBinding.<MeetingRequestTimeRowItemBinding>inflateInternal(inflater, R.layout.meeting_request_time_row_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRequestTimeRowItemBinding bind(@NonNull View view) {
    // The cast expects the view to come from this row layout.
    return (MeetingRequestTimeRowItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_request_time_row_item);
  }
}
