/*
 * Gives access to the meeting_request_time_card_item layout. Both inflate overloads pass that
 * layout id and the default DataBindingComponent to ViewDataBinding.inflateInternal, and bind
 * wraps an already inflated view. The class declares no view fields, so its constructor only
 * forwards its arguments. Two concrete classes, MeetingRequestTimeCardItemBindingImpl and
 * MeetingRequestTimeCardItemBindingLandImpl, extend it.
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

public abstract class MeetingRequestTimeCardItemBinding extends ViewDataBinding {
  protected MeetingRequestTimeCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRequestTimeCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRequestTimeCardItemBinding>inflateInternal(inflater, R.layout.meeting_request_time_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRequestTimeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<MeetingRequestTimeCardItemBinding>inflateInternal(inflater, R.layout.meeting_request_time_card_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRequestTimeCardItemBinding bind(@NonNull View view) {
    // The cast accepts either concrete subclass, because both extend this type.
    return (MeetingRequestTimeCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_request_time_card_item);
  }
}
