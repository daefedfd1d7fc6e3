package com.teldelor.demo.matching;

import c3.u_2;

import com.teldelor.demo.NavNavMainDirections;

/**
 * This screen has no actions of its own. Every method forwards to NavNavMainDirections, so it
 * offers the same nine shared targets as the main menu. Change a target there, not here.
 */
public class TinderSwipeFragmentDirections {
  private TinderSwipeFragmentDirections() {
  }

  public static u_2 navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  public static u_2 navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }

  public static u_2 navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  public static u_2 navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  public static u_2 navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  public static u_2 navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  public static u_2 navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }

  public static u_2 navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  public static u_2 navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }
}
