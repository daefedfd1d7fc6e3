/*
 * Gives this profile screen the same nine global navigation actions, each a static one-line
 * delegation to the matching NavNavMainDirections method. The result is returned unchanged, so
 * what a caller navigates with is decided entirely by NavNavMainDirections. Nothing is stored
 * between calls.
 */
package com.teldelor.demo.exhibitor.profile;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Silences unused-member warnings for actions this screen might never trigger.
 */
@SuppressWarnings("unused")
public class CompanyProfileFragmentDirections {
  /**
   * Blocks instantiation; the class only groups static forwarding methods.
   */
  private CompanyProfileFragmentDirections() {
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
   * Forwards like the rest, with no arguments attached here.
   */
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
