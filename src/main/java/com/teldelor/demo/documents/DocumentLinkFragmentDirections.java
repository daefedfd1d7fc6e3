/*
 * Exposes the main graph's nine navigation actions under this screen's own class name. Each static
 * method takes no input and returns whatever NavDirections the same-named NavNavMainDirections
 * method gives back. The class holds no state, so calls may come in any order.
 */
package com.teldelor.demo.documents;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Keeps the compiler from warning about any of these methods that no caller references.
 */
@SuppressWarnings("unused")
public class DocumentLinkFragmentDirections {
  /**
   * Private so the class is never instantiated; everything is reached statically.
   */
  private DocumentLinkFragmentDirections() {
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
   * Takes no parameters, so nothing from this call site can reach the returned directions.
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
