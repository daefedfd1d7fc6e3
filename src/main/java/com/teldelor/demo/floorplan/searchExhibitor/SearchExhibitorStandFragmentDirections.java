/*
 * Wraps the nine shared navigation actions in static methods that return NavDirections. Each
 * method makes a single call to the method of the same name on NavNavMainDirections and returns
 * that result unchanged. There are no fields, so the methods work on their own and in any order.
 */
package com.teldelor.demo.floorplan.searchExhibitor;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

public class SearchExhibitorStandFragmentDirections {
  /**
   * The constructor is private, so the class cannot be created from outside and serves only
   * through its static methods.
   */
  private SearchExhibitorStandFragmentDirections() {
  }

  @NonNull
  public static NavDirections navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  @NonNull
  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }

  @NonNull
  public static NavDirections navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  @NonNull
  public static NavDirections navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  @NonNull
  public static NavDirections navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  /**
   * Parameterless, so no argument is set here, and any bundle on the result comes from the shared
   * action in NavNavMainDirections.
   */
  @NonNull
  public static NavDirections navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  @NonNull
  public static NavDirections navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  @NonNull
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }

  @NonNull
  public static NavDirections navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }
}
