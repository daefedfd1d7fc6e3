/*
 * Exposes the shared NavDirections to the meeting-ratings screen. Each static method delegates to
 * its same-named counterpart in NavNavMainDirections and returns that object directly. Nothing is
 * kept between calls and no arguments are supplied, so changes to these targets are made in
 * NavNavMainDirections.
 */
package com.teldelor.demo.meeting.ratings;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

public class MeetingRatingsFragmentDirections {
  /**
   * Private so no instance is ever created; the class is used only through its static methods.
   */
  private MeetingRatingsFragmentDirections() {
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
   * Returns exactly what the main-menu and swipe screens' Directions classes return for this call.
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
