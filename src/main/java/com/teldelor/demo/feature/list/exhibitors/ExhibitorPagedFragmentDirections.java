/*
 * Lists the nine global navigation actions for this exhibitors screen as static methods. Each
 * delegates straight to the same-named NavNavMainDirections method and returns its NavDirections
 * untouched, so any behaviour change belongs in NavNavMainDirections rather than here. The class
 * keeps no fields and needs no call order.
 */
package com.teldelor.demo.feature.list.exhibitors;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Prevents warnings about action methods that may go uncalled.
 */
@SuppressWarnings("unused")
public class ExhibitorPagedFragmentDirections {
  /**
   * Private constructor; the class serves only as a static holder.
   */
  private ExhibitorPagedFragmentDirections() {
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

  /**
   * Passes no parameters on, so the result matches every sibling class's same method.
   */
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

  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
