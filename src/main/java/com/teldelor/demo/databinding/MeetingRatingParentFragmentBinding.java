/*
 * Typed handle on the meeting_rating_parent_fragment layout, with no views exposed by id and no
 * variables. Both inflate overloads build the views through ViewDataBinding.inflateInternal with
 * the default component. The one-argument overload leaves the root unattached. bind wraps a view
 * tree already inflated from this layout.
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

public abstract class MeetingRatingParentFragmentBinding extends ViewDataBinding {
  protected MeetingRatingParentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingParentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingParentFragmentBinding>inflateInternal(inflater, R.layout.meeting_rating_parent_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingParentFragmentBinding>inflateInternal(inflater, R.layout.meeting_rating_parent_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingParentFragmentBinding bind(@NonNull View view) {
    // The view must come from meeting_rating_parent_fragment, the layout id passed to the
    // library's bind before the cast.
    return (MeetingRatingParentFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_parent_fragment);
  }
}
