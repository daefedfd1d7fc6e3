/*
 * Declares the rating screen's binding type: one final field per view with an id in the rating
 * layout, three of them typed as bindings of included sub-layouts, plus a bindable view-model slot
 * whose setter the subclass supplies. The static inflate and bind methods create or attach an
 * instance for activity_meeting_rating through DataBindingUtil's default component.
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

public abstract class ActivityMeetingRatingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkMeetingTakePlace;

  @NonNull
  public final android.view.View containerRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView customFieldsContainer;

  @NonNull
  public final android.widget.Button nextButton;

  @NonNull
  public final android.widget.TextView rateTitle;

  @NonNull
  public final android.view.View starIcon1;

  @NonNull
  public final android.view.View starIcon2;

  @NonNull
  public final android.view.View starIcon3;

  @NonNull
  public final android.view.View starIcon4;

  @NonNull
  public final android.view.View starIcon5;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Binding of an included sub-layout rather than a raw view; its own views are reached through
   * this object's fields.
   */
  @NonNull
  public final MeetingRatingFeedbackBinding feedbackContainerLayout;

  @NonNull
  public final MeetingRatingLikeBinding likeContainerInclude;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final MeetingRatingSelectBinding selectMemberContainer;

  /**
   * Bindable slot returned by getViewModel; only a subclass's setViewModel writes it, so it stays
   * null until that is called.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Stores the views in the order the subclass passes them; _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected ActivityMeetingRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkMeetingTakePlace, android.view.View containerRoot, androidx.recyclerview.widget.RecyclerView customFieldsContainer, android.widget.Button nextButton, android.widget.TextView rateTitle, android.view.View starIcon1, android.view.View starIcon2, android.view.View starIcon3, android.view.View starIcon4, android.view.View starIcon5, androidx.appcompat.widget.Toolbar toolbar, MeetingRatingFeedbackBinding feedbackContainerLayout, MeetingRatingLikeBinding likeContainerInclude, android.widget.ProgressBar progressBar, MeetingRatingSelectBinding selectMemberContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMeetingTakePlace = checkMeetingTakePlace;
    this.containerRoot = containerRoot;
    this.customFieldsContainer = customFieldsContainer;
    this.nextButton = nextButton;
    this.rateTitle = rateTitle;
    this.starIcon1 = starIcon1;
    this.starIcon2 = starIcon2;
    this.starIcon3 = starIcon3;
    this.starIcon4 = starIcon4;
    this.starIcon5 = starIcon5;
    this.toolbar = toolbar;
    this.feedbackContainerLayout = feedbackContainerLayout;
    this.likeContainerInclude = likeContainerInclude;
    this.progressBar = progressBar;
    this.selectMemberContainer = selectMemberContainer;
  }

  /**
   * Left to the subclass, which owns the dirty bits that a new value must raise.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and wraps it; with attachToRoot false, the root ViewGroup only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityMeetingRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMeetingRatingBinding>inflateInternal(inflater, R.layout.activity_meeting_rating, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attach, so no parent's layout parameters
   * are applied to the root view.
   */
  @NonNull
  public static ActivityMeetingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMeetingRatingBinding>inflateInternal(inflater, R.layout.activity_meeting_rating, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the cast assumes the view is the root of
   * activity_meeting_rating.
   */
  public static ActivityMeetingRatingBinding bind(@NonNull View view) {
    return (ActivityMeetingRatingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_meeting_rating);
  }
}
