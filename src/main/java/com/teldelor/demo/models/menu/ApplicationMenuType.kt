/*
 * Each constant ties a menu kind to a title string resource, an optional navigation destination id
 * and a way to get its screen fragment. Gson reads the SerializedName key of a constant instead of
 * its name, so a JSON string such as "notif" maps to Notifications. Each override of fragment is a
 * getter, so every read runs it again. Most build a new fragment, while others ask a flag helper
 * or the app config and may give null. Several constants share a title, destination and fragment
 * and differ only in their key.
 */
package com.teldelor.demo.models.menu

import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.ScannedPagerFragment
import com.teldelor.demo.benefits.BenefitsFragment
import com.teldelor.demo.connections.ConnectionsListFragment
import com.teldelor.demo.contacts.ContactFragment
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.documents.DocumentLinkFragment
import com.teldelor.demo.feature.core.flags.FlagBrandsList
import com.teldelor.demo.feature.core.flags.FlagBuyersList
import com.teldelor.demo.feature.core.flags.FlagDelegatesList
import com.teldelor.demo.feature.core.flags.FlagExhibitorEvents
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagExhibitorsList
import com.teldelor.demo.feature.core.flags.FlagProductsList
import com.teldelor.demo.feature.core.flags.FlagRecommendationsList
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.feature.core.flags.FlagSessionsList
import com.teldelor.demo.feature.core.flags.FlagSpeakersList
import com.teldelor.demo.feature.weblist.WebDelegateListFragment
import com.teldelor.demo.floorplan.expofp.ExpoFPFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.floorplan.widget.WidgetFloorPlanFragment
import com.teldelor.demo.fragments.AboutAppFragment
import com.teldelor.demo.fragments.BasePagerFragment
import com.teldelor.demo.fragments.BasketFragment
import com.teldelor.demo.fragments.WebViewFragment
import com.teldelor.demo.matching.TinderSwipeFragment
import com.teldelor.demo.meeting.ratings.MeetingRatingsFragment
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.config.FloorPlanEventConfig
import com.teldelor.demo.notification.list.NotificationListFragment
import com.teldelor.demo.participant.UserProfileFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.settings.SettingsFragment
import com.google.gson.annotations.SerializedName

/**
 * titleStringId is nullable, but every constant here passes one. navigationId defaults to null.
 * Unknown, Login, Logout, ChooseEvent, ExhibitorEventsList and MyExhibitorEvents leave it null, so
 * they have no destination id.
 */
enum class ApplicationMenuType(val titleStringId: Int?, val navigationId: Int? = null) {
    /**
     * Unknown, Login, Logout and ChooseEvent carry no SerializedName annotation and keep the base fragment,
     * which is null.
     */
    Unknown(R.string.menu),
    Login(R.string.menu_login),
    Logout(R.string.menu_logout),

    ChooseEvent(R.string.menu_choose_event),

    /**
     * Settings has no SerializedName either, so Gson matches it only by the literal name Settings.
     */
    Settings(R.string.menu_settings, R.id.nav_settingsFragment) {
        override val fragment: Fragment
            get() = SettingsFragment()
    },

    /**
     * Every SerializedName string in this enum is distinct. Keep new ones distinct as well.
     */
    @SerializedName("about_expo")
    AboutExpo(R.string.about_expo, R.id.nav_basePagerFragment)  {
        // AboutExpo and Custom give the same destination and BasePagerFragment. Only their title
        // and key differ.
        override val fragment: Fragment
            get() = BasePagerFragment()
    },

    @SerializedName("exhibitors")
    Exhibitors(R.string.menu_exhibitors, R.id.nav_exhibitorsListFragment) {
        // The Fragment? type lets the flag helper return null, and the same holds for each other
        // override typed Fragment?. Callers must handle the null case.
        override val fragment: Fragment?
            get() = FlagExhibitorsList.getFragment()
    },

    @SerializedName("products")
    Products(R.string.menu_products, R.id.nav_productsListFragment) {
        override val fragment: Fragment?
            get() = FlagProductsList.getFragment()
    },

    @SerializedName("sessions")
    SessionsPager(R.string.menu_sessions, R.id.nav_sessionPagerFragment) {
        // SessionsPager and SessionsList use different destinations and fragment sources, even
        // though both are sessions screens.
        override val fragment: Fragment
            get() = SessionPagerFragment()
    },

    @SerializedName("sessions_list")
    SessionsList(R.string.menu_sessions_list, R.id.nav_sessionsListFragment) {
        override val fragment: Fragment?
            get() = FlagSessionsList.getSessionsListFragment()
    },

    @SerializedName("floor_plan")
    Floorplan(R.string.menu_floor_plan, R.id.nav_floorPlanStandardFragment) {
        // Reads the floor plan type from the current config on every access and picks the fragment
        // for it, so a config change takes effect on the next read. The result is null when
        // config, floorPlanConfig or floorPlanType is null, or when the type is none of the three
        // handled. Example: type ExpoFP gives a new ExpoFPFragment, while the destination stays
        // nav_floorPlanStandardFragment whatever the type.
        override val fragment: Fragment?
            get() = AppDelegate.instance.config?.floorPlanConfig?.floorPlanType?.let { type ->
                when (type) {
                    FloorPlanEventConfig.FloorPlanType.Mapspeople -> FloorPlanMIFragment()
                    FloorPlanEventConfig.FloorPlanType.ExpoFP -> ExpoFPFragment()
                    FloorPlanEventConfig.FloorPlanType.Internal -> WidgetFloorPlanFragment()
                    else -> null
                }
            }
    },

    /**
     * Always gives FloorPlanMIFragment without looking at config. It shares its title with
     * Floorplan but uses its own destination.
     */
    @SerializedName("floor_plan_mapspeople")
    FloorplanMapsPeople(R.string.menu_floor_plan, R.id.nav_floorPlanMapsPeopleFragment) {
        override val fragment: Fragment
            get() = FloorPlanMIFragment()
    },

    @SerializedName("custom_block")
    Custom(R.string.menu_custom_block, R.id.nav_basePagerFragment) {
        override val fragment: Fragment
            get() = BasePagerFragment()
    },

    @SerializedName("contacts")
    Contacts(R.string.menu_contacts, R.id.nav_contactFragment) {
        override val fragment: Fragment
            get() = ContactFragment()
    },

    @SerializedName("about_app")
    AboutApp(R.string.menu_about_app, R.id.nav_aboutAppFragment) {
        override val fragment: Fragment
            get() = AboutAppFragment()
    },

    /**
     * Visitors and Speakers share the persons list destination but take their fragments from
     * different flag helpers. CustomDelegateList reuses the Visitors title with another
     * destination.
     */
    @SerializedName("participants")
    Visitors(R.string.menu_participants, R.id.nav_personsListFragment) {
        override val fragment: Fragment?
            get() = FlagDelegatesList.getFragment()
    },

    @SerializedName("my_profile")
    UserProfile(R.string.menu_my_account, R.id.nav_userProfileFragment) {
        override val fragment: Fragment
            get() = UserProfileFragment()
    },

    @SerializedName("company_profile")
    CompanyProfile(R.string.menu_my_company, R.id.nav_companyProfileFragment) {
        override val fragment: Fragment?
            get() = FlagExhibitorProfile.companyProfileFragment()
    },

    @SerializedName("my_badge")
    UserBadge(R.string.menu_my_badge, R.id.nav_userBadgeFragment) {
        // Returns whatever AppDelegate.instance.userBadgeType holds at the moment of the read.
        // Unlike most getters here, it builds nothing itself.
        override val fragment: Fragment?
            get() = AppDelegate.instance.userBadgeType
    },

    @SerializedName("connections")
    Connections(R.string.menu_connections, R.id.nav_connectionsListFragment) {
        override val fragment: Fragment
            get() = ConnectionsListFragment()
    },

    /**
     * This is identical to Connections in title, destination and fragment. Only the constant and
     * its SerializedName key differ.
     */
    @SerializedName("favourites")
    ExhibitorConnections(R.string.menu_connections, R.id.nav_connectionsListFragment) {
        override val fragment: Fragment
            get() = ConnectionsListFragment()
    },

    /**
     * UserScannedBadges, ScannedBadges and ExhibitorScannedBadges have the same title, destination
     * and fragment. Only their keys differ.
     */
    @SerializedName("scanned_badges")
    UserScannedBadges(R.string.menu_scanned_badges, R.id.nav_scannedListFragment) {
        override val fragment: Fragment
            get() = ScannedPagerFragment()
    },

    @SerializedName("exhibitors_scanned")
    ScannedBadges(R.string.menu_scanned_badges, R.id.nav_scannedListFragment) {
        override val fragment: Fragment
            get() = ScannedPagerFragment()
    },

    /**
     * Shares nav_productsListFragment with Products and ExhibitorProducts but asks the helper for
     * the favorites variant. The destination alone therefore does not tell which list is shown.
     */
    @SerializedName("favorite_products")
    FavoriteProducts(R.string.menu_favorite_products, R.id.nav_productsListFragment) {
        override val fragment: Fragment?
            get() = FlagProductsList.getFragmentFavorites()
    },

    @SerializedName("messages")
    Messages(R.string.menu_messages, R.id.nav_wsChatListFragment) {
        override val fragment: Fragment
            get() = WsChatListFragment()
    },

    /**
     * Schedule and TeamSchedule take the same fragment and destination. They differ only in title
     * and key.
     */
    @SerializedName("schedule")
    Schedule(R.string.menu_schedule, R.id.nav_schedulePagerFragment) {
        override val fragment: Fragment?
            get() = FlagSchedule.getFragment()
    },

    @SerializedName("team_schedule")
    TeamSchedule(R.string.menu_team_schedule, R.id.nav_schedulePagerFragment) {
        override val fragment: Fragment?
            get() = FlagSchedule.getFragment()
    },

    /**
     * Same fragment source and destination as Products, with a different title and key.
     */
    @SerializedName("company_products")
    ExhibitorProducts(R.string.menu_company_products, R.id.nav_productsListFragment) {
        override val fragment: Fragment?
            get() = FlagProductsList.getFragment()
    },

    @SerializedName("exh_scanned_badges")
    ExhibitorScannedBadges(R.string.menu_scanned_badges, R.id.nav_scannedListFragment) {
        override val fragment: Fragment
            get() = ScannedPagerFragment()
    },

    @SerializedName("matchmaking")
    BusinessMatching(R.string.menu_matchmaking, R.id.nav_tinderSwipeFragment) {
        override val fragment: Fragment
            get() = TinderSwipeFragment()
    },

    @SerializedName("brief_case")
    BriefCase(R.string.menu_brief_case, R.id.nav_contentsListFragment) {
        override val fragment: Fragment
            get() = ContentsListFragment()
    },

    @SerializedName("custom_documents")
    Documents(R.string.menu_custom_documents, R.id.nav_documentLinkFragment) {
        override val fragment: Fragment
            get() = DocumentLinkFragment()
    },

    @SerializedName("web_view")
    WebView(R.string.menu_web_view_title, R.id.nav_webViewFragment) {
        override val fragment: Fragment
            get() = WebViewFragment()
    },

    @SerializedName("benefits")
    Benefits(R.string.menu_buyer_program_benefits, R.id.nav_benefitsFragment) {
        override val fragment: Fragment
            get() = BenefitsFragment()
    },

    @SerializedName("recommendations")
    Recommendations(R.string.menu_recommendations, R.id.nav_recommendationsFragment) {
        override val fragment: Fragment?
            get() = FlagRecommendationsList.getFragment()
    },

    @SerializedName("brands")
    Brands(R.string.menu_brands, R.id.nav_brandsListFragment) {
        override val fragment: Fragment?
            get() = FlagBrandsList.getFragment()
    },

    @SerializedName("basket")
    Basket(R.string.menu_basket, R.id.nav_basketFragment) {
        override val fragment: Fragment
            get() = BasketFragment()
    },

    @SerializedName("meeting_ratings")
    MeetingRating(R.string.menu_meeting_ratings, R.id.nav_meetingRatingsFragment) {
        override val fragment: Fragment
            get() = MeetingRatingsFragment()
    },

    @SerializedName("buyers_list")
    Buyers(R.string.menu_buyers, R.id.nav_buyersListFragment) {
        override val fragment: Fragment?
            get() = FlagBuyersList.getFragment()
    },

    @SerializedName("notif")
    Notifications(R.string.menu_notifications_page, R.id.nav_notificationsListFragment) {
        override val fragment: Fragment
            get() = NotificationListFragment()
    },

    /**
     * ExhibitorEventsList and MyExhibitorEvents pass no navigationId, so only their fragment
     * identifies a screen. They call getFragment and getMyFragment on the same helper.
     */
    @SerializedName("ex_events_list")
    ExhibitorEventsList(R.string.menu_exhibitor_events_list) {
        override val fragment: Fragment
            get() = FlagExhibitorEvents.getFragment()
    },

    @SerializedName("my_ex_events")
    MyExhibitorEvents(R.string.menu_my_exhibitor_events) {
        override val fragment: Fragment
            get() = FlagExhibitorEvents.getMyFragment()
    },

    @SerializedName("speakers")
    Speakers(R.string.menu_speakers, R.id.nav_personsListFragment) {
        override val fragment: Fragment
            get() = FlagSpeakersList.getFragment()
    },

    /**
     * Uses the Visitors title, so the two cannot be told apart by title. Its destination is
     * nav_webDelegates.
     */
    @SerializedName("edelegates")
    CustomDelegateList(R.string.menu_participants, R.id.nav_webDelegates) {
        override val fragment: Fragment
            get() = WebDelegateListFragment()
    }
    /**
     * The semicolon ends the constant list and is required before the member declaration below.
     */
    ;

    /**
     * Constants override this with get(), so reading it twice can give two different fragments. A
     * caller who needs one instance should read it once and keep it.
     */
    open val fragment: Fragment? = null
}
