/*
 * Typed handle on the meeting_rating_field_text_dropdown layout, which exposes no views by id and
 * declares no variables. Both inflate overloads build the views through
 * ViewDataBinding.inflateInternal with the default binding component. The one-argument form
 * returns a root that is not attached to any parent. bind wraps views already inflated from the
 * same layout.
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

public abstract class MeetingRatingFieldTextDropdownBinding extends ViewDataBinding {
  protected MeetingRatingFieldTextDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingFieldTextDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingFieldTextDropdownBinding>inflateInternal(inflater, R.layout.meeting_rating_field_text_dropdown, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFieldTextDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingFieldTextDropdownBinding>inflateInternal(inflater, R.layout.meeting_rating_field_text_dropdown, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingFieldTextDropdownBinding bind(@NonNull View view) {
    // The view must come from meeting_rating_field_text_dropdown, because that layout id is passed
    // to the library's bind before the cast.
    return (MeetingRatingFieldTextDropdownBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_field_text_dropdown);
  }
}
