/*
 * Declares a binding for fragment_paged_list that exposes its views as public final fields, holds
 * two variables (mOrderAscending and mOrderName), and offers static inflate and bind entry points.
 * Subclasses look up each view and pass it through the protected constructor, and they implement
 * the two abstract setters. The getters only read the protected fields, so a value becomes visible
 * to them only after a subclass setter stores it. The component-free inflate and bind overloads
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which call
 * the library with the fragment_paged_list layout id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentPagedListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView additionalButton;

  @NonNull
  public final MaterialCardView additionalButtonView;

  @NonNull
  public final FrameLayout additionalButtonWrap;

  @NonNull
  public final FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final MaterialButton clearFilterBtn;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutView;

  @NonNull
  public final FrameLayout emptyListContainer;

  @NonNull
  public final DefiniteButton filterByButton;

  @NonNull
  public final ConstraintLayout filterableRootLayout;

  @NonNull
  public final ConstraintLayout foundContainer;

  @NonNull
  public final DefiniteTextView foundedItemsTv;

  @NonNull
  public final ProgressBar foundedProgressBar;

  @NonNull
  public final DefiniteButton sortingButton;

  @NonNull
  public final AppBarLayout supplementAppBar;

  @NonNull
  public final LinearLayout supplementContainer;

  @NonNull
  public final CollapsingToolbarLayout supplementToolbar;

  @NonNull
  public final FrameLayout topCustomView;

  @NonNull
  public final LinearLayout topListContainerView;

  @NonNull
  public final RecyclerView topListRecyclerView;

  @NonNull
  public final DefiniteTextView topListTitle;

  @NonNull
  public final ConstraintLayout topViewWrap;

  @NonNull
  public final DefiniteButton viewTypeBtn;

  /**
   * Boxed, so it can be null when no value has been set. getOrderAscending returns it unchanged,
   * so callers unboxing it must check for null first.
   */
  @Nullable
  protected Boolean mOrderAscending;

  /**
   * Null until a subclass setter stores a value. getOrderName returns it unchanged.
   */
  @Nullable
  protected String mOrderName;

  protected FragmentPagedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView additionalButton, MaterialCardView additionalButtonView,
      FrameLayout additionalButtonWrap, FragmentContainerView bannerFragmentContainer,
      MaterialButton clearFilterBtn, RecyclerView contentListView, ProgressBar contentProgressBar,
      CoordinatorLayout coordinatorLayoutView, FrameLayout emptyListContainer,
      DefiniteButton filterByButton, ConstraintLayout filterableRootLayout,
      ConstraintLayout foundContainer, DefiniteTextView foundedItemsTv,
      ProgressBar foundedProgressBar, DefiniteButton sortingButton, AppBarLayout supplementAppBar,
      LinearLayout supplementContainer, CollapsingToolbarLayout supplementToolbar,
      FrameLayout topCustomView, LinearLayout topListContainerView, RecyclerView topListRecyclerView,
      DefiniteTextView topListTitle, ConstraintLayout topViewWrap, DefiniteButton viewTypeBtn) {
    // _localFieldCount sizes the observed-field slots in ViewDataBinding. The view arguments are
    // kept in the same order as the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButton = additionalButton;
    this.additionalButtonView = additionalButtonView;
    this.additionalButtonWrap = additionalButtonWrap;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.clearFilterBtn = clearFilterBtn;
    this.contentListView = contentListView;
    this.contentProgressBar = contentProgressBar;
    this.coordinatorLayoutView = coordinatorLayoutView;
    this.emptyListContainer = emptyListContainer;
    this.filterByButton = filterByButton;
    this.filterableRootLayout = filterableRootLayout;
    this.foundContainer = foundContainer;
    this.foundedItemsTv = foundedItemsTv;
    this.foundedProgressBar = foundedProgressBar;
    this.sortingButton = sortingButton;
    this.supplementAppBar = supplementAppBar;
    this.supplementContainer = supplementContainer;
    this.supplementToolbar = supplementToolbar;
    this.topCustomView = topCustomView;
    this.topListContainerView = topListContainerView;
    this.topListRecyclerView = topListRecyclerView;
    this.topListTitle = topListTitle;
    this.topViewWrap = topViewWrap;
    this.viewTypeBtn = viewTypeBtn;
  }

  @NonNull
  public static FragmentPagedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters for the top element, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPagedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent container, so the top element's layout parameters are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next are where every inflate path ends. Both fix the layout id to
    // fragment_paged_list and pass the component object through as given.
    return ViewDataBinding.<FragmentPagedListBinding>inflateInternal(inflater, R.layout.fragment_paged_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPagedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null parent and no attaching.
    return ViewDataBinding.<FragmentPagedListBinding>inflateInternal(inflater, R.layout.fragment_paged_list, null, false, component);
  }

  public static FragmentPagedListBinding bind(@NonNull View view) {
    // Looks up the default component on each call and forwards to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_paged_list. The cast relies on the layout id passed
    // here matching this class.
    return (FragmentPagedListBinding)bind(component, view, R.layout.fragment_paged_list);
  }

  /**
   * Abstract, so each subclass decides how the value is stored in mOrderAscending and how it
   * triggers a rebind.
   */
  public abstract void setOrderAscending(@Nullable Boolean orderAscending);

  @Nullable
  public Boolean getOrderAscending() {
    // Returns only what a subclass setter last stored, which is null before any call.
    return mOrderAscending;
  }

  /**
   * Abstract, so the subclass is responsible for storing the value in mOrderName and requesting a
   * rebind.
   */
  public abstract void setOrderName(@Nullable String orderName);

  @Nullable
  public String getOrderName() {
    // Returns the stored field as is, with null meaning no name has been set.
    return mOrderName;
  }
}
