package com.teldelor.demo.messages.ws_chatlist;

import c3.u_2;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Every method forwards to NavNavMainDirections, with no local actions. Edits to those shared
 * targets apply here and on every other screen that delegates the same way.
 */
public class WsChatListFragmentDirections {
  private WsChatListFragmentDirections() {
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
