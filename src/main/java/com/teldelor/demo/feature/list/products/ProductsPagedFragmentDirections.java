/*
 * Provides this products screen with the nine main-graph navigation actions as static methods.
 * Each one returns the NavDirections produced by the matching NavNavMainDirections method,
 * unchanged, so the class adds no logic of its own. It has no fields, so nothing is shared between
 * calls.
 */
package com.teldelor.demo.feature.list.products;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Prevents unused-member warnings for actions this screen may skip.
 */
@SuppressWarnings("unused")
public class ProductsPagedFragmentDirections {
  /**
   * Private so the class stays a static-only container.
   */
  private ProductsPagedFragmentDirections() {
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
   * Forwards without arguments, mirroring the other eight methods.
   */
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
