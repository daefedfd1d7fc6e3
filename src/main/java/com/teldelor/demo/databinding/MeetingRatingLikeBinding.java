/*
 * Typed handle on the meeting_rating_like layout. It exposes the layout's slider and title text as
 * final fields and declares no variables. The inflate overloads create the views and binding
 * together through ViewDataBinding.inflateInternal with the default component. The overload
 * without a parent returns an unattached root. bind wraps views already inflated from this layout.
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

public abstract class MeetingRatingLikeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.slider.Slider sliderView;

  @NonNull
  public final android.widget.TextView titleText;

  protected MeetingRatingLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.slider.Slider sliderView, android.widget.TextView titleText) {
    // Each view is stored once here; the fields are final, so they point to the same views for the
    // binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderView = sliderView;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingLikeBinding>inflateInternal(inflater, R.layout.meeting_rating_like, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingLikeBinding>inflateInternal(inflater, R.layout.meeting_rating_like, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingLikeBinding bind(@NonNull View view) {
    // The cast relies on the view coming from meeting_rating_like, the layout id passed to the
    // library's bind.
    return (MeetingRatingLikeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_like);
  }
}
