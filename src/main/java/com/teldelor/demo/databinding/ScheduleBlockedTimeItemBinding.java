/*
 * Gives typed access to the views of the schedule_blocked_time_item layout and to the binding of
 * the schedule_time_container layout nested inside it. Static factories either inflate that layout
 * or wrap an existing view. Each factory ends in bind or inflateInternal on the base class with
 * R.layout.schedule_blocked_time_item, and the short forms supply the default component from
 * DataBindingUtil. The constructor assigns each reference once, and all of them are final.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.material.card.MaterialCardView;

/**
 * Callers reach the nested time block through scheduleTimeContainer rather than as a plain view,
 * so its own fields and rebinding stay with that child binding.
 */
public abstract class ScheduleBlockedTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView blockedTimeWrapper;

  @NonNull
  public final DefiniteTextView createdByTitle;

  @NonNull
  public final ConstraintLayout exhibitorContainer;

  @NonNull
  public final UniversalExternalImage exhibitorLogo;

  @NonNull
  public final MaterialCardView exhibitorLogoWrapper;

  @NonNull
  public final DefiniteTextView exhibitorTitleTv;

  @NonNull
  public final UniversalExternalImage image;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MaterialCardView logoContainer;

  /**
   * This is a child binding, not a view. The subclass forwards invalidation, pending checks, the
   * lifecycle owner and rebinding down to it.
   */
  @NonNull
  public final ScheduleTimeContainerBinding scheduleTimeContainer;

  @NonNull
  public final ConstraintLayout teamMembersContainer;

  @NonNull
  public final LinearLayout teamMembersList;

  @NonNull
  public final DefiniteTextView teamMembersTitle;

  @NonNull
  public final DefiniteTextView titleTv;

  /**
   * Stores the references in parameter order. Three parameters are MaterialCardView, four are
   * DefiniteTextView, and two each are ConstraintLayout, UniversalExternalImage and LinearLayout.
   * The subclass must pass them in exactly this order, or views of the same type would be swapped
   * without a compile error.
   */
  protected ScheduleBlockedTimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView blockedTimeWrapper, DefiniteTextView createdByTitle,
      ConstraintLayout exhibitorContainer, UniversalExternalImage exhibitorLogo,
      MaterialCardView exhibitorLogoWrapper, DefiniteTextView exhibitorTitleTv,
      UniversalExternalImage image, FrameLayout imageWrap, LinearLayout infoContainer,
      MaterialCardView logoContainer, ScheduleTimeContainerBinding scheduleTimeContainer,
      ConstraintLayout teamMembersContainer, LinearLayout teamMembersList,
      DefiniteTextView teamMembersTitle, DefiniteTextView titleTv) {
    // The subclass passes 1 here, which reserves one slot for the nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedTimeWrapper = blockedTimeWrapper;
    this.createdByTitle = createdByTitle;
    this.exhibitorContainer = exhibitorContainer;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorLogoWrapper = exhibitorLogoWrapper;
    this.exhibitorTitleTv = exhibitorTitleTv;
    this.image = image;
    this.imageWrap = imageWrap;
    this.infoContainer = infoContainer;
    this.logoContainer = logoContainer;
    this.scheduleTimeContainer = scheduleTimeContainer;
    this.teamMembersContainer = teamMembersContainer;
    this.teamMembersList = teamMembersList;
    this.teamMembersTitle = teamMembersTitle;
    this.titleTv = titleTv;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ScheduleBlockedTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the view is inflated without parent layout parameters and is not attached.
   * With a parent and attachToParent false, the parent only supplies those parameters.
   */
  @NonNull
  public static ScheduleBlockedTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. The base call resolves the binding for view against this layout id, and
   * the result is cast to this type.
   */
  @Deprecated
  public static ScheduleBlockedTimeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScheduleBlockedTimeItemBinding)bind(component, view, R.layout.schedule_blocked_time_item);
  }

  /**
   * Inflation and view lookup happen in one base call; the subclass constructor then builds the
   * nested schedule_time_container binding along with the outer one.
   */
  @Deprecated
  @NonNull
  public static ScheduleBlockedTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ScheduleBlockedTimeItemBinding)inflateInternal(inflater, R.layout.schedule_blocked_time_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment through the two-argument overload.
   */
  public static ScheduleBlockedTimeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ScheduleBlockedTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScheduleBlockedTimeItemBinding)inflateInternal(inflater, R.layout.schedule_blocked_time_item, null, false, component);
  }
}
