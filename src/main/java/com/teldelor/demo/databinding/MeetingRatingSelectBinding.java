package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class MeetingRatingSelectBinding extends ViewDataBinding {
  protected MeetingRatingSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingSelectBinding>inflateInternal(inflater, R.layout.meeting_rating_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingSelectBinding>inflateInternal(inflater, R.layout.meeting_rating_select, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingSelectBinding bind(@NonNull View view) {
    return (MeetingRatingSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_select);
  }
}
