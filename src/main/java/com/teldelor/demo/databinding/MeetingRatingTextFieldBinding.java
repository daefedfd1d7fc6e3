/*
 * Gives access to the meeting_rating_text_field layout. Each inflate overload routes the layout id
 * and the default DataBindingComponent through ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view. No view fields are declared here, so the constructor only forwards to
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

public abstract class MeetingRatingTextFieldBinding extends ViewDataBinding {
  protected MeetingRatingTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingTextFieldBinding>inflateInternal(inflater, R.layout.meeting_rating_text_field, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<MeetingRatingTextFieldBinding>inflateInternal(inflater, R.layout.meeting_rating_text_field, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingTextFieldBinding bind(@NonNull View view) {
    // Casts the binding returned for this layout id to this type.
    return (MeetingRatingTextFieldBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_text_field);
  }
}
