/*
 * Gives access to the meeting_rating_text_dropdown layout. Each inflate overload sends that layout
 * id and the default DataBindingComponent through ViewDataBinding.inflateInternal, while bind
 * attaches to an already inflated view. No view fields are declared, so the constructor only
 * passes its arguments up to ViewDataBinding.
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

public abstract class MeetingRatingTextDropdownBinding extends ViewDataBinding {
  protected MeetingRatingTextDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingTextDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingTextDropdownBinding>inflateInternal(inflater, R.layout.meeting_rating_text_dropdown, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingTextDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented and unattached, so the caller decides where it goes.
    return ViewDataBinding.<MeetingRatingTextDropdownBinding>inflateInternal(inflater, R.layout.meeting_rating_text_dropdown, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingTextDropdownBinding bind(@NonNull View view) {
    // Casts whatever binding the default component returns for this layout id.
    return (MeetingRatingTextDropdownBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_text_dropdown);
  }
}
