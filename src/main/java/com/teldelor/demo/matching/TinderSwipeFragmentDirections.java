/*
 * Gives the swipe screen the shared set of NavDirections by forwarding each call to the
 * NavNavMainDirections method of the same name and returning its result unchanged. Holds no state
 * and adds no arguments, so what every method returns is decided in NavNavMainDirections.
 */
package com.teldelor.demo.matching;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

public class TinderSwipeFragmentDirections {
  /**
   * Private constructor; only the static methods are meant to be used.
   */
  private TinderSwipeFragmentDirections() {
  }

  public static NavDirections navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }

  public static NavDirections navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  /**
   * Same call as in MainMenuFragmentDirections, so both screens get identical results.
   */
  public static NavDirections navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  public static NavDirections navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  public static NavDirections navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  public static NavDirections navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }

  public static NavDirections navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }
}
