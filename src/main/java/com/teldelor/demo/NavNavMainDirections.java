/*
 * Static factories for the main graph's global navigation actions. Each factory returns an
 * ActionOnlyNavDirections that wraps exactly one action id and carries no arguments, ready to pass
 * to a NavController.
 */
package com.teldelor.demo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the main graph (res/navigation/nav_main.xml), which every screen's
 * Directions class forwards to.
 */
public class NavNavMainDirections {
  /**
   * Private, so the class cannot be created from outside. It only serves its static factories.
   */
  private NavNavMainDirections() {
  }

  @NonNull
  public static NavDirections navActionBrandsListFragment() {
    // Each call builds a new directions object. Its argument bundle is empty, so the destination
    // receives no arguments from it.
    return new ActionOnlyNavDirections(R.id.nav_action_brandsListFragment);
  }

  @NonNull
  public static NavDirections navActionCompanyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_companyProfileFragment);
  }

  @NonNull
  public static NavDirections navActionExhibitorsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_exhibitorsListFragment);
  }

  @NonNull
  public static NavDirections navActionMainMenuFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_mainMenuFragment);
  }

  @NonNull
  public static NavDirections navActionSessionPagerFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_sessionPagerFragment);
  }

  @NonNull
  public static NavDirections navActionSessionsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_sessionsListFragment);
  }

  @NonNull
  public static NavDirections navActionUserBadgeFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_userBadgeFragment);
  }

  @NonNull
  public static NavDirections navActionUserProfileFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_userProfileFragment);
  }

  @NonNull
  public static NavDirections navActionWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.nav_action_webViewFragment);
  }
}
