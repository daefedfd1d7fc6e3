/*
 * Gives access to the meeting_rating_text_area layout. Both inflate overloads pass the layout id
 * and the default DataBindingComponent to ViewDataBinding.inflateInternal, and bind wraps a view
 * that is already inflated. This class declares no view fields, so its constructor only forwards
 * its arguments to ViewDataBinding.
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

public abstract class MeetingRatingTextAreaBinding extends ViewDataBinding {
  protected MeetingRatingTextAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingTextAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingTextAreaBinding>inflateInternal(inflater, R.layout.meeting_rating_text_area, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a container itself.
    return ViewDataBinding.<MeetingRatingTextAreaBinding>inflateInternal(inflater, R.layout.meeting_rating_text_area, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingTextAreaBinding bind(@NonNull View view) {
    // The cast relies on the binding found for this layout id being of this type.
    return (MeetingRatingTextAreaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_text_area);
  }
}
