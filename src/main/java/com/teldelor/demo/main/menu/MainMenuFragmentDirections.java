package com.teldelor.demo.main.menu;

import c3.a_2;
import c3.u_2;

import com.teldelor.demo.NavNavMainDirections;
import com.teldelor.demo.R;

/**
 * Actions for the main menu. The navActionMainMenuTo... methods use ids that belong to this
 * screen. The shorter navAction... methods forward to NavNavMainDirections and are shared with
 * other screens.
 */
public class MainMenuFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private MainMenuFragmentDirections() {
  }

  /**
   * Every method here builds a new a_2 from its id on each call. Nothing is cached or shared
   * between calls.
   */
  public static u_2 navActionMainMenuFragmentToNotificationsListFragment2(
      ) {
    return new a_2(R.ViewIds.nav_action_mainMenuFragment_to_notificationsListFragment2);
  }

  public static u_2 navActionMainMenuToAboutAppFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_AboutAppFragment);
  }

  public static u_2 navActionMainMenuToBasePagerFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_BasePagerFragment);
  }

  public static u_2 navActionMainMenuToBasketFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_BasketFragment);
  }

  public static u_2 navActionMainMenuToBenefitsFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_BenefitsFragment);
  }

  public static u_2 navActionMainMenuToBuyersListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_BuyersListFragment);
  }

  public static u_2 navActionMainMenuToCalendarPagerFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_CalendarPagerFragment);
  }

  /**
   * This is separate from navActionCompanyProfileFragment below. This id belongs to the menu,
   * while that one comes from NavNavMainDirections, so the two cannot be swapped even though the
   * names suggest one screen.
   */
  public static u_2 navActionMainMenuToCompanyProfileFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_CompanyProfileFragment);
  }

  public static u_2 navActionMainMenuToConnectionsListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_ConnectionsListFragment);
  }

  public static u_2 navActionMainMenuToContactFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_ContactFragment);
  }

  public static u_2 navActionMainMenuToContentsListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_ContentsListFragment);
  }

  public static u_2 navActionMainMenuToDocumentLinkFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_DocumentLinkFragment);
  }

  public static u_2 navActionMainMenuToFloorPlanMIFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_FloorPlanMIFragment);
  }

  public static u_2 navActionMainMenuToFloorPlanStandardFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_FloorPlanStandardFragment);
  }

  public static u_2 navActionMainMenuToMeetingRatingsFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_MeetingRatingsFragment);
  }

  public static u_2 navActionMainMenuToPersonsListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_PersonsListFragment);
  }

  public static u_2 navActionMainMenuToProductsListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_ProductsListFragment);
  }

  public static u_2 navActionMainMenuToRecommendationsFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_RecommendationsFragment);
  }

  public static u_2 navActionMainMenuToScannedListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_ScannedListFragment);
  }

  public static u_2 navActionMainMenuToSchedulePagerFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_SchedulePagerFragment);
  }

  /**
   * Same split as the company profile: navActionSessionPagerFragment below reaches the session
   * pager through the shared action instead.
   */
  public static u_2 navActionMainMenuToSessionPagerFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_SessionPagerFragment);
  }

  public static u_2 navActionMainMenuToSessionsListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_SessionsListFragment);
  }

  public static u_2 navActionMainMenuToSocialFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_SocialFragment);
  }

  public static u_2 navActionMainMenuToSpeakersListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_SpeakersListFragment);
  }

  public static u_2 navActionMainMenuToTinderSwipeFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_TinderSwipeFragment);
  }

  public static u_2 navActionMainMenuToUserBadgeFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_UserBadgeFragment);
  }

  public static u_2 navActionMainMenuToUserProfileFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_UserProfileFragment);
  }

  public static u_2 navActionMainMenuToWebDelegatesListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_WebDelegatesListFragment);
  }

  public static u_2 navActionMainMenuToWebViewFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_WebViewFragment);
  }

  public static u_2 navActionMainMenuToWsChatListFragment() {
    return new a_2(R.ViewIds.nav_actionMainMenu_to_WsChatListFragment);
  }

  /**
   * The methods from here down only delegate. Their ids live in NavNavMainDirections, so a change
   * there also changes every other screen that forwards to it.
   */
  public static u_2 navActionBrandsListFragment() {
    return NavNavMainDirections.navActionBrandsListFragment();
  }

  public static u_2 navActionCompanyProfileFragment() {
    return NavNavMainDirections.navActionCompanyProfileFragment();
  }

  public static u_2 navActionExhibitorsListFragment() {
    return NavNavMainDirections.navActionExhibitorsListFragment();
  }

  /**
   * Forwards the shared main-menu action, which the other direction classes also offer.
   */
  public static u_2 navActionMainMenuFragment() {
    return NavNavMainDirections.navActionMainMenuFragment();
  }

  public static u_2 navActionSessionPagerFragment() {
    return NavNavMainDirections.navActionSessionPagerFragment();
  }

  public static u_2 navActionSessionsListFragment() {
    return NavNavMainDirections.navActionSessionsListFragment();
  }

  public static u_2 navActionUserBadgeFragment() {
    return NavNavMainDirections.navActionUserBadgeFragment();
  }

  public static u_2 navActionUserProfileFragment() {
    return NavNavMainDirections.navActionUserProfileFragment();
  }

  public static u_2 navActionWebViewFragment() {
    return NavNavMainDirections.navActionWebViewFragment();
  }
}
