/*
 * Routes the nine main-graph actions for this buyers screen through static methods with no
 * parameters. Each returns the NavDirections produced by the same-named NavNavMainDirections
 * method without changing it. With no fields, the class shares nothing between calls, and its
 * methods can be called in any order.
 */
package com.teldelor.demo.feature.list.persons;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Stops warnings for methods callers may leave unused.
 */
@SuppressWarnings("unused")
public class BuyerPagedFragmentDirections {
  /**
   * Private so this static-only class cannot be instantiated.
   */
  private BuyerPagedFragmentDirections() {
  }

  public static NavDirections navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  public static NavDirections navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  public static NavDirections navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  public static NavDirections navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }

  public static NavDirections navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  public static NavDirections navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  public static NavDirections navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }

  /**
   * Forwards unchanged, like each method above it.
   */
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
