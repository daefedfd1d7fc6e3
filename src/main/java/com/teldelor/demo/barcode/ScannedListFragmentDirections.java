/*
 * Exposes nine static navigation factories, one per destination, and each forwards to the method
 * of the same name on NavNavMainDirections and returns its NavDirections unchanged. None of these
 * actions is specific to this class, so retargeting a destination in the shared main directions
 * changes it here as well. The class keeps no state, so the factories can be called in any order
 * and any number of times.
 */
package com.teldelor.demo.barcode;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

public class ScannedListFragmentDirections {
  /**
   * Private so the class is reached only through its static factories, never instantiated.
   */
  private ScannedListFragmentDirections() {
  }

  @NonNull
  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }

  @NonNull
  public static NavDirections navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  @NonNull
  public static NavDirections navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  @NonNull
  public static NavDirections navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  @NonNull
  public static NavDirections navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  @NonNull
  public static NavDirections navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }

  @NonNull
  public static NavDirections navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  @NonNull
  public static NavDirections navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  @NonNull
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }
}
