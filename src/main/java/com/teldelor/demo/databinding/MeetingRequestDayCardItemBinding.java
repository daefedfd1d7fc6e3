/*
 * Gives access to the meeting_request_day_card_item layout and exposes three of its views as final
 * fields: two TextViews and a MaterialCardView. A subclass looks up those views and passes them to
 * the protected constructor, which stores them after ViewDataBinding is set up. Both inflate
 * overloads and bind go through ViewDataBinding with the default DataBindingComponent, so callers
 * get the views already wired up.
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

public abstract class MeetingRequestDayCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateLabel;

  @NonNull
  public final com.google.android.material.card.MaterialCardView dayWrapCard;

  @NonNull
  public final android.widget.TextView monthLabel;

  protected MeetingRequestDayCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dateLabel, com.google.android.material.card.MaterialCardView dayWrapCard, android.widget.TextView monthLabel) {
    // The superclass must be constructed first, and then the three view fields are assigned in the
    // order the parameters arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.dayWrapCard = dayWrapCard;
    this.monthLabel = monthLabel;
  }

  @NonNull
  public static MeetingRequestDayCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRequestDayCardItemBinding>inflateInternal(inflater, R.layout.meeting_request_day_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRequestDayCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.<MeetingRequestDayCardItemBinding>inflateInternal(inflater, R.layout.meeting_request_day_card_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRequestDayCardItemBinding bind(@NonNull View view) {
    // Casts the binding returned for this layout id to this type.
    return (MeetingRequestDayCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_request_day_card_item);
  }
}
