/*
 * Provides NavDirections for navigation through ten static methods and keeps no state. One method
 * builds its own action from a resource id, and each of the other nine forwards to the method of
 * the same name on NavNavMainDirections. Adding or removing a shared action means changing this
 * set of forwarding methods too.
 */
package com.teldelor.demo.floorplan.mapsindoor;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;
import com.teldelor.demo.R;

public class FloorPlanMIFragmentDirections {
  /**
   * Private so that no instances are made outside this class, since every member is static.
   */
  private FloorPlanMIFragmentDirections() {
  }

  /**
   * This is the one action that does not come from NavNavMainDirections. It wraps the id
   * R.id.nav_actionMIFragment_to_searchExhibitorStand in an ActionOnlyNavDirections, which carries
   * only that id, so the destination receives an empty argument bundle.
   */
  @NonNull
  public static NavDirections navActionMIFragmentToSearchExhibitorStand() {
    return new ActionOnlyNavDirections(R.id.nav_actionMIFragment_to_searchExhibitorStand);
  }

  /**
   * From here on, each method only forwards to the shared action of the same name.
   */
  @NonNull
  public static NavDirections navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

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
