/*
 * Typed handle on the meeting_rating_group_checkbox layout, with no views exposed by id and no
 * variables. The inflate overloads create the views through ViewDataBinding.inflateInternal using
 * the default component. The overload without a parent returns an unattached root. bind wraps a
 * view tree that was already inflated from this layout.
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

public abstract class MeetingRatingGroupCheckboxBinding extends ViewDataBinding {
  protected MeetingRatingGroupCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingGroupCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingGroupCheckboxBinding>inflateInternal(inflater, R.layout.meeting_rating_group_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingGroupCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingGroupCheckboxBinding>inflateInternal(inflater, R.layout.meeting_rating_group_checkbox, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingGroupCheckboxBinding bind(@NonNull View view) {
    // The layout id passed here ties the cast to meeting_rating_group_checkbox, so views from
    // another layout do not belong here.
    return (MeetingRatingGroupCheckboxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_group_checkbox);
  }
}
