package com.teldelor.demo.meeting.ratings;

import c3.u_2;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Every method only forwards to NavNavMainDirections. This screen adds no local actions, so its
 * shared targets always match the main menu's and the chat list's.
 */
public class MeetingRatingsFragmentDirections {
  private MeetingRatingsFragmentDirections() {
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
