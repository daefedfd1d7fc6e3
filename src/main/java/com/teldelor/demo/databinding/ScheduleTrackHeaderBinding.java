/*
 * Holds direct references to the two views of the schedule_track_header layout, a DefiniteTextView
 * title and the MaterialCardView trackTitleWrapCard, so callers need no findViewById. The
 * protected constructor only stores the references handed to it. inflate and bind route through
 * ViewDataBinding with DataBindingUtil's default component and this layout's resource id.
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

public abstract class ScheduleTrackHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView trackTitle;

  @NonNull
  public final com.google.android.material.card.MaterialCardView trackTitleWrapCard;

  /**
   * The fields are final and assigned once here, so a binding keeps pointing at the views it was
   * created with for its whole life.
   */
  protected ScheduleTrackHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView trackTitle, com.google.android.material.card.MaterialCardView trackTitleWrapCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackTitle = trackTitle;
    this.trackTitleWrapCard = trackTitleWrapCard;
  }

  @NonNull
  public static ScheduleTrackHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ScheduleTrackHeaderBinding>inflateInternal(inflater, R.layout.schedule_track_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleTrackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ScheduleTrackHeaderBinding>inflateInternal(inflater, R.layout.schedule_track_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleTrackHeaderBinding bind(@NonNull View view) {
    return (ScheduleTrackHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_track_header);
  }
}
