/*
 * Typed handle on the meeting_rating_group_container layout, with no views by id and no variables.
 * Each inflate overload builds the views through ViewDataBinding.inflateInternal with the default
 * component. The overload without a parent returns a root that is not attached. bind wraps an
 * existing view tree from this layout.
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

public abstract class MeetingRatingGroupContainerBinding extends ViewDataBinding {
  protected MeetingRatingGroupContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingGroupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingGroupContainerBinding>inflateInternal(inflater, R.layout.meeting_rating_group_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingGroupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingGroupContainerBinding>inflateInternal(inflater, R.layout.meeting_rating_group_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingGroupContainerBinding bind(@NonNull View view) {
    // The cast expects a view from meeting_rating_group_container, the layout id passed to the
    // library's bind.
    return (MeetingRatingGroupContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_group_container);
  }
}
