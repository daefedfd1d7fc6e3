/*
 * Holds the nine views of the fragment_meeting_wizard_schedule layout in final fields set once by
 * the protected constructor, plus a slot for the same MeetingWizardViewModel type the info binding
 * uses. Callers build it through inflate or bind, then pass a view model to setViewModel, whose
 * storage a subclass provides; getViewModel returns mViewModel as stored.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentMeetingWizardScheduleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout datesContainer;

  /**
   * daysGridView and timesGridView are RecyclerViews that show no items until each has a layout
   * manager and an adapter; this class gives them neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView daysGridView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView noDateToSelect;

  @NonNull
  public final android.widget.ProgressBar progressBarDates;

  @NonNull
  public final android.widget.LinearLayout scheduleContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView selectDayTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView selectTimeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timesGridView;

  /**
   * MaterialCardView is a FrameLayout subclass, so timesListContainer is a container view with no
   * list behaviour of its own.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView timesListContainer;

  /**
   * Null until a subclass stores a view model; protected, so only subclasses and this package
   * write it.
   */
  @Bindable
  protected com.teldelor.demo.meeting.wizard.MeetingWizardViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order; the two RecyclerViews and the three
   * DefiniteTextView views share types, so swapped arguments would compile yet bind the wrong
   * views.
   */
  protected FragmentMeetingWizardScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout datesContainer, androidx.recyclerview.widget.RecyclerView daysGridView, com.teldelor.demo.ui.views.DefiniteTextView noDateToSelect, android.widget.ProgressBar progressBarDates, android.widget.LinearLayout scheduleContainer, com.teldelor.demo.ui.views.DefiniteTextView selectDayTitle, com.teldelor.demo.ui.views.DefiniteTextView selectTimeTitle, androidx.recyclerview.widget.RecyclerView timesGridView, com.google.android.material.card.MaterialCardView timesListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datesContainer = datesContainer;
    this.daysGridView = daysGridView;
    this.noDateToSelect = noDateToSelect;
    this.progressBarDates = progressBarDates;
    this.scheduleContainer = scheduleContainer;
    this.selectDayTitle = selectDayTitle;
    this.selectTimeTitle = selectTimeTitle;
    this.timesGridView = timesGridView;
    this.timesListContainer = timesListContainer;
  }

  public abstract void setViewModel(@Nullable com.teldelor.demo.meeting.wizard.MeetingWizardViewModel viewModel);

  @Nullable
  public com.teldelor.demo.meeting.wizard.MeetingWizardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the caller adds the returned root to root itself, and root then only
   * supplies layout params.
   */
  @NonNull
  public static FragmentMeetingWizardScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeetingWizardScheduleBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_schedule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingWizardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMeetingWizardScheduleBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_schedule, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeetingWizardScheduleBinding bind(@NonNull View view) {
    return (FragmentMeetingWizardScheduleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_meeting_wizard_schedule);
  }
}
