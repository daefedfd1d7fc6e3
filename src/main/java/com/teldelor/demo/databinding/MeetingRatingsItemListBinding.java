/*
 * Gives access to the meeting_ratings_item_list layout. Both inflate overloads pass that layout id
 * and the default DataBindingComponent to ViewDataBinding.inflateInternal, and bind attaches to an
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

public abstract class MeetingRatingsItemListBinding extends ViewDataBinding {
  protected MeetingRatingsItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingsItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingsItemListBinding>inflateInternal(inflater, R.layout.meeting_ratings_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unparented and unattached, so the caller places it.
    return ViewDataBinding.<MeetingRatingsItemListBinding>inflateInternal(inflater, R.layout.meeting_ratings_item_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingsItemListBinding bind(@NonNull View view) {
    // The cast expects the binding for this layout id to be this type.
    return (MeetingRatingsItemListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_ratings_item_list);
  }
}
