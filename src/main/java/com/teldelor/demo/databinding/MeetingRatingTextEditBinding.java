/*
 * Gives access to the meeting_rating_text_edit layout. Both inflate overloads hand the layout id
 * and the default DataBindingComponent to ViewDataBinding.inflateInternal, and bind wraps an
 * existing view. The class has no view fields, so its constructor only forwards its arguments to
 * ViewDataBinding.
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

public abstract class MeetingRatingTextEditBinding extends ViewDataBinding {
  protected MeetingRatingTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingTextEditBinding>inflateInternal(inflater, R.layout.meeting_rating_text_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.<MeetingRatingTextEditBinding>inflateInternal(inflater, R.layout.meeting_rating_text_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingTextEditBinding bind(@NonNull View view) {
    // The cast assumes the binding found for this layout id is this type.
    return (MeetingRatingTextEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_text_edit);
  }
}
