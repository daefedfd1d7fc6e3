/*
 * Maps the main graph's nine global actions onto static methods for this speakers screen. Each
 * method returns the same-named NavNavMainDirections call's NavDirections directly, adding no
 * arguments and no checks. The class has no fields, so it keeps nothing between calls.
 */
package com.teldelor.demo.feature.list.persons;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Silences warnings for methods that might never be called here.
 */
@SuppressWarnings("unused")
public class SpeakerPagedFragmentDirections {
  /**
   * Private, preventing any instance of this holder class.
   */
  private SpeakerPagedFragmentDirections() {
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
   * Delegates with no parameters, exactly as its siblings do.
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
