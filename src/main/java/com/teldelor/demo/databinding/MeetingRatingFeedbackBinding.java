package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class MeetingRatingFeedbackBinding extends ViewDataBinding {
  protected MeetingRatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingFeedbackBinding>inflateInternal(inflater, R.layout.meeting_rating_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingFeedbackBinding>inflateInternal(inflater, R.layout.meeting_rating_feedback, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingFeedbackBinding bind(@NonNull View view) {
    return (MeetingRatingFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_feedback);
  }
}
