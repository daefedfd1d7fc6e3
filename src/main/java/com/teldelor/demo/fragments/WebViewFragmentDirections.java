/*
 * Provides NavDirections for the nine shared navigation actions through static methods. Each
 * method returns, unchanged, the result of the method of the same name on NavNavMainDirections. No
 * fields are kept, so repeated calls simply call the shared method again and no call order
 * matters.
 */
package com.teldelor.demo.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

public class WebViewFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated from outside and acts only as a
   * group of static methods.
   */
  private WebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  /**
   * Like the others, this forwards to the shared action, so the direction it returns is the same
   * as the one the other classes give for this name.
   */
  @NonNull
  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }

  @NonNull
  public static NavDirections navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  @NonNull
  public static NavDirections navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  @NonNull
  public static NavDirections navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  @NonNull
  public static NavDirections navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  @NonNull
  public static NavDirections navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  @NonNull
  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }

  @NonNull
  public static NavDirections navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }
}
