/*
 * Builds two lists from this Config's menu: the hamburger list, with visible sections each
 * followed by their items plus standalone items, and the bottom navigation list. It reads login,
 * account and event state from appDelegate, then sets hidden flags on predefined entries and
 * section categories. Next it walks a copy of menu, keeping items that pass the hidden, feature,
 * permission and login checks, and sends each one to a list by showInBottomNavigation.
 * clearPredefinedMenu runs once before the walk, and updatePredefinedMenu runs for each kept item.
 */
package com.teldelor.demo.models.config

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.models.menu.SectionMenuType
import java.util.concurrent.CopyOnWriteArrayList

suspend fun Config.getPreparedMenuBlock(appDelegate: AppDelegate): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>> {
    // This timestamp tags every log line of one run, so separate preparations can be told apart.
    val menuKey = System.currentTimeMillis()

    fun logPrepareStartParam(text: String) {
        Log.d(Config.TAG, "menu $menuKey $text")
    }

    logPrepareStartParam("prepare start: $menuKey")

    val isUserLogged = appDelegate.user != null
    logPrepareStartParam("isUserLogged: $isUserLogged")
    val user = appDelegate.user
    // A logged-in user whose account state is still null counts as inactive, so the account
    // sections stay hidden.
    val isUserActive = appDelegate.userAccountState.value != null
    logPrepareStartParam("isUserActive: $isUserActive")
    // A null, empty or single-event list hides Choose Event. With 2 events it is shown.
    val isHideChooseEvent = (appDelegate.eventsListFiltered?.size ?: 0) <= 1
    val isExhibitorAccount = user?.isExhibitor == true
    logPrepareStartParam("accountExhibitor $isExhibitorAccount")
    val isCompanyAccount = user?.isMember == true
    logPrepareStartParam("accountTeammember $isCompanyAccount")
    val disableBuyers = disableBuyers
    logPrepareStartParam("buyersListDisabled $disableBuyers")
    val disableMatchmaking = disableMatchmaking
    logPrepareStartParam("matchmakingDisabled $disableMatchmaking")
    val disableVisitors = disableVisitorsList
    logPrepareStartParam("visitorsListDisabled $disableVisitors")

    val result: MutableList<ApplicationMenuInterface> = mutableListOf()
    val bottomNavigationMenuItems: MutableList<ApplicationMenuInterface> = mutableListOf()

    // The loop walks this copy, so changes to menu during the walk do not affect it.
    val menuCopy = CopyOnWriteArrayList(menu)

    // update predefined menus as-is
    appMenuLogin?.isHidden = isUserLogged
    appMenuLogout?.isHidden = !isUserLogged
    appMenuChooseEvent?.isHidden = isHideChooseEvent
    appMenuSettings?.isHidden = !isUserLogged
    appMenuUserBadge?.isHidden = isExhibitorAccount

    // sections hidden status
    val sectionTypeAccount = !isUserLogged || !isUserActive || isExhibitorAccount
    val sectionTypeCompanyExhibitor = isUserLogged && isUserActive && isExhibitorAccount
    setHiddenSectionCategory(sectionTypeAccount, SectionMenuType.SectionAccount)
    setHiddenSectionCategory(!sectionTypeCompanyExhibitor, SectionMenuType.SectionExhibitorCompany)
    val sectionTypeCompany = isUserLogged && isUserActive && isCompanyAccount
    setHiddenSectionCategory(!sectionTypeCompany, SectionMenuType.SectionCompany)
    // load hamburger menu contents
    val textUppercase = appDelegate.commonSettings.titleUppercase
    var singleSection = 0
    // The reset must come before the loop, because updatePredefinedMenu is called on each item
    // kept below.
    clearPredefinedMenu()
    for (mi in menuCopy) {
        if (mi is Section) {
            val title = mi.getTitle(EPApplication.epApp)
            logPrepareStartParam("section: $title")
            if (!mi.isHidden) {
                logPrepareStartParam("section is not hidden")

                // Sorting by order happens before filtering, so kept items keep their relative
                // order in both lists.
                val sortedMenuItems = mi.getMenuItems(textUppercase)
                    .sortedBy { it.order }
                val sectionItems = mutableListOf<ApplicationMenuItemBase>()

                for (mii in sortedMenuItems) {
                    if (mii.isHidden) continue
                    if (disableBuyers && mii.menuType == ApplicationMenuType.Buyers) continue
                    if (disableMatchmaking && mii.menuType == ApplicationMenuType.BusinessMatching) continue
                    if (disableVisitors && mii.menuType == ApplicationMenuType.Visitors) continue
                    // checkPermissions gets the current user, which is null for guests.
                    if (!mii.checkPermissions(appDelegate.user)) continue
                    if (mii.isEnableOnlyForLoggedUser == true && !isUserLogged) continue

                    updatePredefinedMenu(mii)
                    sectionItems.add(mii)
                }

                // The section header goes in only when at least one item stays in the hamburger
                // list. A section whose items all go to bottom navigation adds no header.
                val hamburgerItems = sectionItems
                    .filter { !it.showInBottomNavigation }
                    .sortedBy { it.order }

                if (hamburgerItems.isNotEmpty()) {
                    result.add(mi)
                    result.addAll(hamburgerItems)
                    singleSection++
                }

                // Bottom items from all sections are collected in walk order and sorted together
                // after the loop.
                val sectionBottomNavigationItems = sectionItems.filter { it.showInBottomNavigation }
                if (sectionBottomNavigationItems.isNotEmpty()) {
                    bottomNavigationMenuItems.addAll(sectionBottomNavigationItems)
                }
            }
        } else if (mi is ApplicationMenuItemBase) {
            logPrepareStartParam("is not section")

            // Unlike section items, standalone items reach updatePredefinedMenu even when hidden.
            // Only visible ones are added.
            updatePredefinedMenu(mi)
            if (!mi.isHidden) {
                result.add(mi)
            }
        } else if (mi == ApplicationMenuSystemHamburger) {
            // the hamburger entry itself is not part of the prepared lists
        }
    }

    // Entries that are not ApplicationMenuItemBase, or have no bottomNavigationOrder, sort last
    // with 99999. sortBy is stable, so ties keep walk order.
    if (bottomNavigationMenuItems.size > 1) {
        bottomNavigationMenuItems.sortBy {
            (it as? ApplicationMenuItemBase)?.bottomNavigationOrder ?: 99999
        }
    }
    val bottomNavigationMenuItemsSorted = bottomNavigationMenuItems

    // With no bottom items and a list starting with login, logout, choose event or settings,
    // aboutAppMenu is put first. Example: [login, x] becomes [aboutApp, login, x].
    if (bottomNavigationMenuItemsSorted.isEmpty()) {
        val firstMenuItem = result.firstOrNull()
        if (firstMenuItem != null && (firstMenuItem == ApplicationMenuItemBase.loginMenu
                        || firstMenuItem == ApplicationMenuItemBase.logoutMenu
                        || firstMenuItem == ApplicationMenuItemBase.chooseEventMenu
                        || firstMenuItem == ApplicationMenuItemBase.settingsMenu)) {
            result.add(0, ApplicationMenuItemBase.aboutAppMenu)
        }
    }

    // The first value is the hamburger list and the second is the bottom navigation list.
    return result to bottomNavigationMenuItemsSorted
}
