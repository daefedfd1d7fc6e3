/*
 * Declares the views of the meeting_rating_dialog_layout layout as final fields, together with a
 * bindable view model slot typed as Object. Instances come from the static inflate and bind
 * helpers, which use the default binding component. The concrete subclass fills the fields,
 * implements setViewModel and decides how the stored view model drives the views; getViewModel
 * returns whatever the last setViewModel call stored.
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

public abstract class MeetingRatingDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeButtonView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.FrameLayout contentWrap;

  @NonNull
  public final android.widget.FrameLayout feedbackWrap;

  @NonNull
  public final android.widget.Spinner likeSpinner;

  @NonNull
  public final android.widget.FrameLayout likeWrap;

  @NonNull
  public final android.widget.FrameLayout meetingRatingSaveBtnWrap;

  @NonNull
  public final android.widget.FrameLayout meetingRatingWrap;

  @NonNull
  public final android.widget.ImageView notConfirmedIcon;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The five star views are plain View fields, so the layout may use any view type for them; the
   * subclass attaches click handlers to them.
   */
  @NonNull
  public final android.view.View star1MeetingRating;

  @NonNull
  public final android.view.View star2MeetingRating;

  @NonNull
  public final android.view.View star3MeetingRating;

  @NonNull
  public final android.view.View star4MeetingRating;

  @NonNull
  public final android.view.View star5MeetingRating;

  @NonNull
  public final android.widget.FrameLayout subjectContainer;

  @NonNull
  public final android.widget.TextView subjectText;

  @NonNull
  public final android.widget.Spinner teamMembersSpinner;

  /**
   * Holds the last object given to setViewModel, or null before any call. It is typed as Object
   * here, but the subclass casts it to its view model type, so any other non-null type fails
   * there.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Views are passed in the order the subclass casts them from its slot array, and each is set
   * once.
   */
  protected MeetingRatingDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View closeButtonView, android.widget.FrameLayout container, android.widget.FrameLayout contentWrap, android.widget.FrameLayout feedbackWrap, android.widget.Spinner likeSpinner, android.widget.FrameLayout likeWrap, android.widget.FrameLayout meetingRatingSaveBtnWrap, android.widget.FrameLayout meetingRatingWrap, android.widget.ImageView notConfirmedIcon, android.widget.ProgressBar progressBar, android.view.View star1MeetingRating, android.view.View star2MeetingRating, android.view.View star3MeetingRating, android.view.View star4MeetingRating, android.view.View star5MeetingRating, android.widget.FrameLayout subjectContainer, android.widget.TextView subjectText, android.widget.Spinner teamMembersSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonView = closeButtonView;
    this.container = container;
    this.contentWrap = contentWrap;
    this.feedbackWrap = feedbackWrap;
    this.likeSpinner = likeSpinner;
    this.likeWrap = likeWrap;
    this.meetingRatingSaveBtnWrap = meetingRatingSaveBtnWrap;
    this.meetingRatingWrap = meetingRatingWrap;
    this.notConfirmedIcon = notConfirmedIcon;
    this.progressBar = progressBar;
    this.star1MeetingRating = star1MeetingRating;
    this.star2MeetingRating = star2MeetingRating;
    this.star3MeetingRating = star3MeetingRating;
    this.star4MeetingRating = star4MeetingRating;
    this.star5MeetingRating = star5MeetingRating;
    this.subjectContainer = subjectContainer;
    this.subjectText = subjectText;
    this.teamMembersSpinner = teamMembersSpinner;
  }

  /**
   * The subclass stores the object, watches it for changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    // Null if no view model was set or if null was set.
    return mViewModel;
  }

  @NonNull
  public static MeetingRatingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<MeetingRatingDialogLayoutBinding>inflateInternal(inflater, R.layout.meeting_rating_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeetingRatingDialogLayoutBinding>inflateInternal(inflater, R.layout.meeting_rating_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingDialogLayoutBinding bind(@NonNull View view) {
    // Expects the layout's root view and casts the binding found for it.
    return (MeetingRatingDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_dialog_layout);
  }
}
