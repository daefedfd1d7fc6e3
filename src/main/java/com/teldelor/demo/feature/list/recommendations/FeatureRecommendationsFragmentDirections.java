/*
 * Offers the recommendations screen the nine shared navigation actions of the main graph. Each
 * static method passes straight through to the same-named NavNavMainDirections method and returns
 * its NavDirections as given, so every behaviour comes from NavNavMainDirections. No fields exist,
 * so calls share nothing and may come in any order.
 */
package com.teldelor.demo.feature.list.recommendations;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Silences warnings about action methods callers never reference.
 */
@SuppressWarnings("unused")
public class FeatureRecommendationsFragmentDirections {
  /**
   * Private constructor; only the static methods are used.
   */
  private FeatureRecommendationsFragmentDirections() {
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
   * Delegates without parameters, like each sibling method here.
   */
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
