/*
 * Exposes typed, final references to every view the fragment_filterable layout gives this binding:
 * a coordinator layout with an app bar and collapsing toolbar, a content RecyclerView with its
 * progress bar and empty-state text, a recommendation list with its title, sorting and filter
 * buttons, a toggle button group, an expand button, an extra button in a card, a fragment
 * container and several wrapper layouts. The binding declares no variables, so it only holds
 * views. Instances come from the static inflate methods, which inflate the layout with the default
 * binding component, or from bind on a view that was already inflated. A subclass supplies the
 * views through the protected constructor.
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

public abstract class FragmentFilterableBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView additionalButton;

  @NonNull
  public final com.google.android.material.card.MaterialCardView additionalButtonView;

  @NonNull
  public final android.widget.FrameLayout additionalButtonWrap;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButtonToggleGroup buttonsWrap;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentListView;

  @NonNull
  public final android.widget.ProgressBar contentProgressBar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayoutView;

  @NonNull
  public final android.view.View disableActionView;

  @NonNull
  public final android.widget.FrameLayout emptyListContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView emptyText;

  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView expandBtn;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton filterByButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterableRootLayout;

  @NonNull
  public final android.widget.LinearLayout recommendationContainerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendationListView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView recommendationTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton sortingButton;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout supplementAppBar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout supplementToolbar;

  @NonNull
  public final android.widget.FrameLayout supplementViewWrap;

  @NonNull
  public final android.widget.LinearLayout topViewWrap;

  /**
   * Passes the binding component, root and count of observed fields to the base, then copies the
   * 22 view arguments into their fields. A subclass that passes two views of the same type in
   * swapped positions would still compile but would wire the wrong views, so the argument order
   * matters.
   */
  protected FragmentFilterableBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.MaterialIconTextView additionalButton, com.google.android.material.card.MaterialCardView additionalButtonView, android.widget.FrameLayout additionalButtonWrap, androidx.fragment.app.FragmentContainerView bannerFragmentContainer, com.google.android.material.button.MaterialButtonToggleGroup buttonsWrap, androidx.recyclerview.widget.RecyclerView contentListView, android.widget.ProgressBar contentProgressBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayoutView, android.view.View disableActionView, android.widget.FrameLayout emptyListContainer, com.teldelor.demo.ui.views.DefiniteTextView emptyText, com.teldelor.demo.ui.views.MaterialIconTextView expandBtn, com.teldelor.demo.ui.views.DefiniteButton filterByButton, androidx.constraintlayout.widget.ConstraintLayout filterableRootLayout, android.widget.LinearLayout recommendationContainerView, androidx.recyclerview.widget.RecyclerView recommendationListView, com.teldelor.demo.ui.views.DefiniteTextView recommendationTitle, com.teldelor.demo.ui.views.DefiniteButton sortingButton, com.google.android.material.appbar.AppBarLayout supplementAppBar, com.google.android.material.appbar.CollapsingToolbarLayout supplementToolbar, android.widget.FrameLayout supplementViewWrap, android.widget.LinearLayout topViewWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButton = additionalButton;
    this.additionalButtonView = additionalButtonView;
    this.additionalButtonWrap = additionalButtonWrap;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.buttonsWrap = buttonsWrap;
    this.contentListView = contentListView;
    this.contentProgressBar = contentProgressBar;
    this.coordinatorLayoutView = coordinatorLayoutView;
    this.disableActionView = disableActionView;
    this.emptyListContainer = emptyListContainer;
    this.emptyText = emptyText;
    this.expandBtn = expandBtn;
    this.filterByButton = filterByButton;
    this.filterableRootLayout = filterableRootLayout;
    this.recommendationContainerView = recommendationContainerView;
    this.recommendationListView = recommendationListView;
    this.recommendationTitle = recommendationTitle;
    this.sortingButton = sortingButton;
    this.supplementAppBar = supplementAppBar;
    this.supplementToolbar = supplementToolbar;
    this.supplementViewWrap = supplementViewWrap;
    this.topViewWrap = topViewWrap;
  }

  /**
   * If attachToRoot is true and root is non-null, the inflated views are added to root, and a
   * non-null root also supplies the layout params for the top-level view. If root is null,
   * attachToRoot has no effect.
   */
  @NonNull
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFilterableBinding>inflateInternal(inflater, R.layout.fragment_filterable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false, so the caller must
   * add the returned root view to a parent itself.
   */
  @NonNull
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFilterableBinding>inflateInternal(inflater, R.layout.fragment_filterable, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterableBinding bind(@NonNull View view) {
    // The cast assumes the base returns the binding type registered for fragment_filterable for
    // this view.
    return (FragmentFilterableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_filterable);
  }
}
