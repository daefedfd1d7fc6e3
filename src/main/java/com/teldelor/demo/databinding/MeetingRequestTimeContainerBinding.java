/*
 * Builds a binding for R.layout.meeting_request_time_container, either by inflating the layout or
 * by wrapping a view that already exists. Both inflate overloads and bind pass that same constant
 * and DataBindingUtil's default component to ViewDataBinding, which creates the concrete subclass
 * instance.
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
 * Declares no view fields, so callers can reach the layout only through the binding's root view.
 */
public abstract class MeetingRequestTimeContainerBinding extends ViewDataBinding {
  protected MeetingRequestTimeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRequestTimeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRequestTimeContainerBinding>inflateInternal(inflater, R.layout.meeting_request_time_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRequestTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns a detached root view that the caller
    // must add to a parent itself.
    return ViewDataBinding.<MeetingRequestTimeContainerBinding>inflateInternal(inflater, R.layout.meeting_request_time_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRequestTimeContainerBinding bind(@NonNull View view) {
    // The cast expects the view to have been inflated from this same layout.
    return (MeetingRequestTimeContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_request_time_container);
  }
}
