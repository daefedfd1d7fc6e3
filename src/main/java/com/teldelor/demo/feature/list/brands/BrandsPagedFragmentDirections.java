/*
 * Mirrors every main-graph action for this brands screen through nine static methods. Each method
 * calls the same-named method of NavNavMainDirections and hands back its NavDirections directly,
 * so renaming or removing one there breaks the matching method here. No fields exist, so the
 * methods share no state.
 */
package com.teldelor.demo.feature.list.brands;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Suppresses warnings for methods no caller in the project may use.
 */
@SuppressWarnings("unused")
public class BrandsPagedFragmentDirections {
  /**
   * Private so no instance is ever created.
   */
  private BrandsPagedFragmentDirections() {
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

  /**
   * Forwards with no parameters, adding nothing of its own.
   */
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

  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
