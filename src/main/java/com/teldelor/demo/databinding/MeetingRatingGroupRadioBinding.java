/*
 * Typed handle on the meeting_rating_group_radio layout, exposing no views by id and no variables.
 * The inflate overloads create the views through ViewDataBinding.inflateInternal with the default
 * component. The overload without a parent returns an unattached root. bind wraps views already
 * inflated from this layout.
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

public abstract class MeetingRatingGroupRadioBinding extends ViewDataBinding {
  protected MeetingRatingGroupRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingGroupRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingGroupRadioBinding>inflateInternal(inflater, R.layout.meeting_rating_group_radio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingGroupRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingGroupRadioBinding>inflateInternal(inflater, R.layout.meeting_rating_group_radio, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingGroupRadioBinding bind(@NonNull View view) {
    // The view has to come from meeting_rating_group_radio, because that id is passed to the
    // library's bind before the cast.
    return (MeetingRatingGroupRadioBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_group_radio);
  }
}
