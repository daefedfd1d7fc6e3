/*
 * Exposes the shared main-graph navigation actions for this participants screen. Each of the nine
 * static methods calls the same-named method of NavNavMainDirections and returns its NavDirections
 * as is, so two of these classes yield identical results for the same action. No state is held.
 */
package com.teldelor.demo.feature.list.persons;

import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;

/**
 * Quiets unused-member warnings on actions this screen may not use.
 */
@SuppressWarnings("unused")
public class ParticipantPagedFragmentDirections {
  /**
   * Private constructor: only the static methods are meant to be used.
   */
  private ParticipantPagedFragmentDirections() {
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
   * Takes nothing in, so the returned directions come solely from NavNavMainDirections.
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
