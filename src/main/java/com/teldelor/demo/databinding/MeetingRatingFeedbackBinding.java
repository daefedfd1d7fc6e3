/*
 * Typed handle on the meeting_rating_feedback layout. It exposes the layout's edit field, the
 * layout wrapping that field and the title text as final fields, and holds one untyped viewModel
 * variable. The static inflate methods create the views and this binding together through
 * ViewDataBinding.inflateInternal. bind wraps views that were already inflated from the same
 * layout. What storing the view model does is left to the concrete subclass.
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

public abstract class MeetingRatingFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText feedbackRatingEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldLayout;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Holds whatever object setViewModel last stored, and is null until one is set. It is typed as
   * Object, so any class fits here, and code reading it must check the type itself.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected MeetingRatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText feedbackRatingEdit, com.google.android.material.textfield.TextInputLayout textFieldLayout, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackRatingEdit = feedbackRatingEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  /**
   * Declared abstract here, so the concrete subclass decides whether storing a view model also
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    // Returns the stored reference as is, so before any setViewModel call the result is null.
    return mViewModel;
  }

  @NonNull
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingFeedbackBinding>inflateInternal(inflater, R.layout.meeting_rating_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root is not added to any view
    // group and its layout params are not resolved against a parent.
    return ViewDataBinding.<MeetingRatingFeedbackBinding>inflateInternal(inflater, R.layout.meeting_rating_feedback, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingFeedbackBinding bind(@NonNull View view) {
    // The cast expects the view to come from meeting_rating_feedback, since that layout id is
    // passed to the library's bind.
    return (MeetingRatingFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_feedback);
  }
}
