/*
 * Holds the swipe-matching screen. It keeps sixteen views fixed at construction: empty and error
 * texts, a progress bar, a row that leads to the user's matches, four card buttons with their
 * labels, and a CardStackView. It also holds two bindable variables, a handler and a view model.
 * Subclasses implement setHandler and setViewModel; the getters here just return the stored
 * fields, which are null until set. The static inflate and bind helpers go through
 * R.layout.fragment_tinder_swipe and the default binding component.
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

public abstract class FragmentTinderSwipeBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView emptyText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView errorText;

  @NonNull
  public final android.widget.ProgressBar matchingProgressBar;

  /**
   * The arrow, text and wrapping RelativeLayout below make up the row that leads to the user's
   * matches.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView showMyMatchesArrow;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView showMyMatchesText;

  @NonNull
  public final android.widget.RelativeLayout showMyMatchesWrap;

  /**
   * The LinearLayout holding the four card buttons that follow.
   */
  @NonNull
  public final android.widget.LinearLayout tinderButtonsWrap;

  /**
   * Each MaterialCardView button is followed by the AppCompatTextView field that holds its label.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderConfirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderConfirmButtonText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderMeetingButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderMeetingButtonText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderMessageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderMessageButtonText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderRejectButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderRejectButtonText;

  /**
   * The CardStackView from the cardstackview library that shows the swipeable cards.
   */
  @NonNull
  public final com.yuyakaido.android.cardstackview.CardStackView tinderSwipeView;

  @Bindable
  protected com.teldelor.demo.matching.TinderSwipeHandler mHandler;

  @Bindable
  protected com.teldelor.demo.matching.TinderSwipeViewModel mViewModel;

  /**
   * The views must be passed in field order; many share a type, such as the three
   * DefiniteTextViews and the four MaterialCardViews, so a swap would compile and silently bind
   * the wrong view.
   */
  protected FragmentTinderSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView emptyText, com.teldelor.demo.ui.views.DefiniteTextView errorText, android.widget.ProgressBar matchingProgressBar, com.teldelor.demo.ui.views.MaterialIconTextView showMyMatchesArrow, com.teldelor.demo.ui.views.DefiniteTextView showMyMatchesText, android.widget.RelativeLayout showMyMatchesWrap, android.widget.LinearLayout tinderButtonsWrap, com.google.android.material.card.MaterialCardView tinderConfirmButton, androidx.appcompat.widget.AppCompatTextView tinderConfirmButtonText, com.google.android.material.card.MaterialCardView tinderMeetingButton, androidx.appcompat.widget.AppCompatTextView tinderMeetingButtonText, com.google.android.material.card.MaterialCardView tinderMessageButton, androidx.appcompat.widget.AppCompatTextView tinderMessageButtonText, com.google.android.material.card.MaterialCardView tinderRejectButton, androidx.appcompat.widget.AppCompatTextView tinderRejectButtonText, com.yuyakaido.android.cardstackview.CardStackView tinderSwipeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.matchingProgressBar = matchingProgressBar;
    this.showMyMatchesArrow = showMyMatchesArrow;
    this.showMyMatchesText = showMyMatchesText;
    this.showMyMatchesWrap = showMyMatchesWrap;
    this.tinderButtonsWrap = tinderButtonsWrap;
    this.tinderConfirmButton = tinderConfirmButton;
    this.tinderConfirmButtonText = tinderConfirmButtonText;
    this.tinderMeetingButton = tinderMeetingButton;
    this.tinderMeetingButtonText = tinderMeetingButtonText;
    this.tinderMessageButton = tinderMessageButton;
    this.tinderMessageButtonText = tinderMessageButtonText;
    this.tinderRejectButton = tinderRejectButton;
    this.tinderRejectButtonText = tinderRejectButtonText;
    this.tinderSwipeView = tinderSwipeView;
  }

  /**
   * getHandler reads mHandler, so an implementation has to store the value there for the getter to
   * return it.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.matching.TinderSwipeHandler handler);

  @Nullable
  public com.teldelor.demo.matching.TinderSwipeHandler getHandler() {
    // Returns null until a handler has been stored.
    return mHandler;
  }

  /**
   * getViewModel returns mViewModel, so an implementation has to keep the value in that field.
   */
  public abstract void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel viewModel);

  @Nullable
  public com.teldelor.demo.matching.TinderSwipeViewModel getViewModel() {
    // Returns null before the first setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentTinderSwipeBinding>inflateInternal(inflater, R.layout.fragment_tinder_swipe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTinderSwipeBinding>inflateInternal(inflater, R.layout.fragment_tinder_swipe, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTinderSwipeBinding bind(@NonNull View view) {
    // The view must be inflated from this layout, since its layout id decides which binding class
    // is built.
    return (FragmentTinderSwipeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tinder_swipe);
  }
}
