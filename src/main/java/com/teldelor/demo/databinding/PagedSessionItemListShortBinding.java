/*
 * Holds typed references to the 33 views of the paged_session_item_list_short layout. Five rows
 * (date, time, location, booked, in-the-basket) each have a container, an icon and a text. Four
 * actions (addToCalendar, addedToCalendar, basket, gotoSession) each have a FloatingActionButton,
 * a StarProgressGroup and a ProgressBar. The rest are the title, the price, a live frame with its
 * image, a ConstraintLayout and the card wrapper. The static inflate and bind overloads inflate
 * this layout or wrap an existing view, using DataBindingUtil's default component when none is
 * given.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PagedSessionItemListShortBinding extends ViewDataBinding {
  /**
   * First of the four action sets; each set shares a name prefix and is a button, its
   * StarProgressGroup and its ProgressBar.
   */
  @NonNull
  public final FloatingActionButton addToCalendarButton;

  @NonNull
  public final StarProgressGroup addToCalendarGroup;

  @NonNull
  public final ProgressBar addToCalendarProgress;

  @NonNull
  public final FloatingActionButton addedToCalendarButton;

  @NonNull
  public final StarProgressGroup addedToCalendarGroup;

  @NonNull
  public final ProgressBar addedToCalendarProgress;

  @NonNull
  public final FloatingActionButton basketButton;

  @NonNull
  public final StarProgressGroup basketButtonGroup;

  @NonNull
  public final ProgressBar basketProgress;

  /**
   * The booked and in-the-basket check icons are AppCompatTextView, while the date, time and
   * location icons are AppCompatImageView, so casts and styling differ between the two kinds of
   * rows.
   */
  @NonNull
  public final AppCompatTextView bookedCheckIcon;

  @NonNull
  public final LinearLayout bookedContainer;

  @NonNull
  public final DefiniteTextView bookedText;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final DefiniteTextView dateText;

  @NonNull
  public final FloatingActionButton gotoSessionButton;

  @NonNull
  public final StarProgressGroup gotoSessionGroup;

  @NonNull
  public final ProgressBar gotoSessionProgress;

  @NonNull
  public final AppCompatTextView inTheBasketCheckIcon;

  @NonNull
  public final LinearLayout inTheBasketContainer;

  @NonNull
  public final DefiniteTextView inTheBasketText;

  /**
   * liveCard is a FrameLayout holding liveImage, the only plain ImageView among these fields.
   */
  @NonNull
  public final FrameLayout liveCard;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final DefiniteTextView locationText;

  @NonNull
  public final DefiniteTextView price;

  /**
   * The only ConstraintLayout among the fields, apart from the wrapper card and the root.
   */
  @NonNull
  public final ConstraintLayout sessionStarWrapView;

  @NonNull
  public final DefiniteTextView sessionTitle;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final DefiniteTextView timeText;

  /**
   * wrapper is the MaterialCardView just inside the root; the root itself is a FrameLayout that
   * this class has no field for.
   */
  @NonNull
  public final MaterialCardView wrapper;

  /**
   * Views arrive in this parameter order, which follows field names, not the slot order the
   * subclass maps them into. A new view needs a parameter here and an argument at the same
   * position in the subclass call.
   */
  protected PagedSessionItemListShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addToCalendarButton,
      StarProgressGroup addToCalendarGroup, ProgressBar addToCalendarProgress,
      FloatingActionButton addedToCalendarButton, StarProgressGroup addedToCalendarGroup,
      ProgressBar addedToCalendarProgress, FloatingActionButton basketButton,
      StarProgressGroup basketButtonGroup, ProgressBar basketProgress,
      AppCompatTextView bookedCheckIcon, LinearLayout bookedContainer, DefiniteTextView bookedText,
      LinearLayout dateContainer, AppCompatImageView dateIcon, DefiniteTextView dateText,
      FloatingActionButton gotoSessionButton, StarProgressGroup gotoSessionGroup,
      ProgressBar gotoSessionProgress, AppCompatTextView inTheBasketCheckIcon,
      LinearLayout inTheBasketContainer, DefiniteTextView inTheBasketText, FrameLayout liveCard,
      ImageView liveImage, LinearLayout locationContainer, AppCompatImageView locationIcon,
      DefiniteTextView locationText, DefiniteTextView price, ConstraintLayout sessionStarWrapView,
      DefiniteTextView sessionTitle, LinearLayout timeContainer, AppCompatImageView timeIcon,
      DefiniteTextView timeText, MaterialCardView wrapper) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // PagedSessionItemListShortBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCalendarButton = addToCalendarButton;
    this.addToCalendarGroup = addToCalendarGroup;
    this.addToCalendarProgress = addToCalendarProgress;
    this.addedToCalendarButton = addedToCalendarButton;
    this.addedToCalendarGroup = addedToCalendarGroup;
    this.addedToCalendarProgress = addedToCalendarProgress;
    this.basketButton = basketButton;
    this.basketButtonGroup = basketButtonGroup;
    this.basketProgress = basketProgress;
    this.bookedCheckIcon = bookedCheckIcon;
    this.bookedContainer = bookedContainer;
    this.bookedText = bookedText;
    this.dateContainer = dateContainer;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.gotoSessionButton = gotoSessionButton;
    this.gotoSessionGroup = gotoSessionGroup;
    this.gotoSessionProgress = gotoSessionProgress;
    this.inTheBasketCheckIcon = inTheBasketCheckIcon;
    this.inTheBasketContainer = inTheBasketContainer;
    this.inTheBasketText = inTheBasketText;
    this.liveCard = liveCard;
    this.liveImage = liveImage;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.price = price;
    this.sessionStarWrapView = sessionStarWrapView;
    this.sessionTitle = sessionTitle;
    this.timeContainer = timeContainer;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
    this.wrapper = wrapper;
  }

  @NonNull
  public static PagedSessionItemListShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedSessionItemListShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedSessionItemListShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated loose backward-compatibility; new apps should user {@link #inflate(LayoutInflater,ViewGroup,boolean)}:
   */
  @NonNull
  @Deprecated
  public static PagedSessionItemListShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and binding creation are left to the base class, keyed by this layout's resource
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.paged_session_item_list_short, root, attachToRoot, bindingComponent);
  }

  /**
   * @deprecated
   * see{@link #inflate}
   */
  @NonNull
  @Deprecated
  public static PagedSessionItemListShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.paged_session_item_list_short, null, false, bindingComponent);
  }

  /**
   * @deprecated loose backward-compatibility; new apps should user {@link #bind}
   */
  @NonNull
  @Deprecated
  public static PagedSessionItemListShortBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast presumes the view was inflated from this layout.
    return (PagedSessionItemListShortBinding)bind(bindingComponent, view, R.layout.paged_session_item_list_short);
  }
}
