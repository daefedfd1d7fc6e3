/*
 * Provides the shared NavDirections to the chat-list screen by calling the same-named
 * NavNavMainDirections method and returning its result untouched. No state is held and no
 * arguments are passed, so every target here is decided by NavNavMainDirections and matches what
 * the other screens' Directions classes return.
 */
package com.teldelor.demo.messages.ws_chatlist;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

public class WsChatListFragmentDirections {
  /**
   * Private constructor keeps the class from being instantiated; only the static methods are used.
   */
  private WsChatListFragmentDirections() {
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

  /**
   * Last of the nine pass-throughs. It takes no arguments, so any data the target needs must reach
   * it some other way than through these directions.
   */
  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }
}
