/*
 * Supplies the NavDirections that the main-menu screen hands to a NavController to move elsewhere.
 * There are two kinds of method. Some wrap one of this screen's own nav_actionMainMenu_to_* action
 * ids in an ActionOnlyNavDirections, which carries that id and an empty argument Bundle. The
 * others forward to NavNavMainDirections and return its result unchanged. Nothing is stored
 * between calls, so the methods can be called in any order.
 */
package com.teldelor.demo.main.menu;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldelor.demo.NavNavMainDirections;
import com.teldelor.demo.R;

/**
 * Holds only static factory methods, and none of them take arguments, so no destination reached
 * through this class receives data from it; each navigation is keyed by the action id alone.
 */
public class MainMenuFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use the static methods directly.
   */
  private MainMenuFragmentDirections() {
  }

  /**
   * Every method here builds a new ActionOnlyNavDirections from its id on each call. Nothing is cached or shared
   * between calls.
   */
  public static NavDirections navActionMainMenuFragmentToNotificationsListFragment2(
      ) {
    return new ActionOnlyNavDirections(R.id.nav_action_mainMenuFragment_to_notificationsListFragment2);
  }

  /**
   * NavController.navigate looks this id up from the current destination, so the result only works
   * while the main-menu destination or its graph defines this action; otherwise navigate throws
   * IllegalArgumentException.
   */
  public static NavDirections navActionMainMenuToAboutAppFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_AboutAppFragment);
  }

  public static NavDirections navActionMainMenuToBasePagerFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_BasePagerFragment);
  }

  public static NavDirections navActionMainMenuToBasketFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_BasketFragment);
  }

  public static NavDirections navActionMainMenuToBenefitsFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_BenefitsFragment);
  }

  public static NavDirections navActionMainMenuToBuyersListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_BuyersListFragment);
  }

  public static NavDirections navActionMainMenuToCalendarPagerFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_CalendarPagerFragment);
  }

  /**
   * There are two routes to the company profile here: this one uses the screen-local id
   * nav_actionMainMenu_to_CompanyProfileFragment, while navActionCompanyProfileFragment below goes
   * through NavNavMainDirections, so the two can resolve to different actions and navigation
   * options.
   */
  public static NavDirections navActionMainMenuToCompanyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_CompanyProfileFragment);
  }

  public static NavDirections navActionMainMenuToConnectionsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_ConnectionsListFragment);
  }

  public static NavDirections navActionMainMenuToContactFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_ContactFragment);
  }

  public static NavDirections navActionMainMenuToContentsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_ContentsListFragment);
  }

  public static NavDirections navActionMainMenuToDocumentLinkFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_DocumentLinkFragment);
  }

  public static NavDirections navActionMainMenuToFloorPlanMIFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_FloorPlanMIFragment);
  }

  public static NavDirections navActionMainMenuToFloorPlanStandardFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_FloorPlanStandardFragment);
  }

  public static NavDirections navActionMainMenuToMeetingRatingsFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_MeetingRatingsFragment);
  }

  public static NavDirections navActionMainMenuToPersonsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_PersonsListFragment);
  }

  public static NavDirections navActionMainMenuToProductsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_ProductsListFragment);
  }

  public static NavDirections navActionMainMenuToRecommendationsFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_RecommendationsFragment);
  }

  public static NavDirections navActionMainMenuToScannedListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_ScannedListFragment);
  }

  public static NavDirections navActionMainMenuToSchedulePagerFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_SchedulePagerFragment);
  }

  /**
   * navActionSessionPagerFragment further down is a separate method that goes through
   * NavNavMainDirections instead of this screen's own id; the session list, user badge, user
   * profile and web view methods are paired the same way.
   */
  public static NavDirections navActionMainMenuToSessionPagerFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_SessionPagerFragment);
  }

  public static NavDirections navActionMainMenuToSessionsListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_SessionsListFragment);
  }

  public static NavDirections navActionMainMenuToSocialFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_SocialFragment);
  }

  public static NavDirections navActionMainMenuToSpeakersListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_SpeakersListFragment);
  }

  public static NavDirections navActionMainMenuToTinderSwipeFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_TinderSwipeFragment);
  }

  public static NavDirections navActionMainMenuToUserBadgeFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_UserBadgeFragment);
  }

  public static NavDirections navActionMainMenuToUserProfileFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_UserProfileFragment);
  }

  public static NavDirections navActionMainMenuToWebDelegatesListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_WebDelegatesListFragment);
  }

  public static NavDirections navActionMainMenuToWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_WebViewFragment);
  }

  public static NavDirections navActionMainMenuToWsChatListFragment() {
    return new ActionOnlyNavDirections(R.id.nav_actionMainMenu_to_WsChatListFragment);
  }

  /**
   * From here on, each method passes straight through to the NavNavMainDirections method of the
   * same name. The same nine calls are therefore available here as in the other screens'
   * Directions classes, and any change to where they lead belongs in NavNavMainDirections.
   */
  public static NavDirections navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  public static NavDirections navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }

  public static NavDirections navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  /**
   * Also forwarded unchanged; whatever NavNavMainDirections returns reaches the caller as is, with
   * nothing added or checked here.
   */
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

  public static NavDirections navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }
}
