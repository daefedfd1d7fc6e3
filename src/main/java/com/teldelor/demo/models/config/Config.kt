/*
 * Holds the app's event configuration as read from JSON by Gson, plus values derived from it at
 * runtime. Colours, the parsed text block, the permission list and the profile filter groups are
 * each computed on first access and cached in @Transient fields. The menu is built by prepareMenu,
 * which also records a shortcut to each known menu item type; getMenuByIdFromMainSection reads
 * that menu, so it must run only after prepareMenu. updatePermissions merges permission relations
 * for the current user into the cached permission list and sets the list-hiding flags. The
 * companion helpers rebuild country filter groups from account or product custom fields.
 */
package com.teldelor.demo.models.config

import android.content.Context
import androidx.annotation.Keep
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.filters.FiltersConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.models.config.permissions.PermissionRelations
import com.teldelor.demo.models.config.permissions.PermissionValue
import com.teldelor.demo.models.config.schedule.ScheduleConfig
import com.teldelor.demo.models.menu.ApplicationMenu
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.ApplicationMenuTypeInterface
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.models.menu.SectionMenuType
import com.teldelor.demo.tools.ColorManager.Colors.*
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.libraries.utils.extension.parseColor
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
data class Config(
    @SerializedName(value = "menu")
    private val _menu: ApplicationMenu? = null,
    @SerializedName(value = "serverCredentials")
    val serverCredentials: ServerCredentials? = null,
    @SerializedName(value = "enable_visitor_registration")
    val isVisitorRegistrationEnable: Boolean = false,
    @SerializedName(value = "enable_speaker")
    val isEnableSpeakers: Boolean = false,
    @SerializedName(value = "enable_register")
    val isEnableRegister: Boolean = false,
    @SerializedName(value = "enable_btn_get_in_touch")
    val isEnableBtnGetInTouch: Boolean = false,
    @SerializedName(value = "visitor_top_text")
    val visitorTopText: String? = null,
    @SerializedName(value = "user_authorization")
    val userAuthorization: Authorization? = null,
    @SerializedName(value = "enable_connection")
    val isEnableConnection: Boolean = false,
    @SerializedName(value = "enable_messaging")
    val isEnableMessaging: Boolean = false,
    @SerializedName(value = "enable_edit_user_photo")
    val isEnableEditUserPhoto: Boolean = false,
    @SerializedName(value = "start_authorization")
    val startAuthorization: Authorization? = null,
    @SerializedName(value = "enable_exhibitors")
    val isEnableExhibitors: Boolean = false,
    @SerializedName(value = "show_sponsors")
    val isEnableSponsorsShow: Boolean = false,
    @SerializedName(value = "register_url")
    val registerUrl: String? = null,
    @SerializedName(value = "forgot_password_url")
    val forgotPasswordUrl: String? = null,
    @SerializedName(value = "enable_show_visitor_email")
    val isEnableVisitorEmailShow: Boolean = false,
    @SerializedName(value = "enable_show_visitor_phone")
    val isEnableVisitorPhoneShow: Boolean = false,
    @SerializedName(value = "enable_show_visitor_address")
    val isEnableVisitorAddressShow: Boolean = false,
    @SerializedName(value = "enable_visitors")
    var isEnableVisitors: Boolean = false,
    @SerializedName(value = "enable_ext_connections")
    val isEnableExtConnection: Boolean = false,
    @SerializedName(value = "track_colors")
    val trackColors: ConfigTrackColors? = null,
    @SerializedName(value = "fonts")
    val fonts: ConfigFonts? = null,
    @SerializedName(value = "event_tag_ids")
    val eventTagIds: List<Long>? = null,
    @SerializedName(value = "web_basic_auth_password")
    val webBasicAuthPassword: String? = null,
    @SerializedName(value = "web_basic_auth_user")
    val webBasicAuthUser: String? = null,
    @SerializedName(value = "floorDataUrl")
    val floorDataUrl: String? = null,
    @Transient
    val _visitorTopTextId: Int? = null,
    @SerializedName(value = "list_background")
    val loginBackgroundUrl: String? = null,
    @SerializedName(value = "logo")
    val logoUrl: String? = null,
    @SerializedName(value = "start_login_enable")
    var startLoginEnable: Boolean = false,
    @SerializedName(value = "external_login_url")
    val externalLoginUrl: String? = null,
    @SerializedName(value = "meetings")
    private var _meetingConfig: MeetingConfig? = null,
    @SerializedName(value = "delegate_list")
    val delegateListConfig: DelegateListConfig? = null,
    @SerializedName(value = "gdpr_enabled")
    val isEnableGDPR: Boolean = false,
    @SerializedName(value = "profile_fields")
    val profileFields: List<ProfileField>? = null,
    @SerializedName(value = "session_default_view")
    val scheduleDefaultViewType: ScheduleViewType? = null,
    @SerializedName(value = "login_button_text")
    var loginTitle: String? = null,
    @SerializedName(value = "register_button_text")
    var registrationTitle: String? = null,
    @SerializedName(value = "local_server")
    val isLocalServer: Boolean = false,
    @SerializedName(value = "show_name")
    val enableShowTitleOnLoginPage: Boolean = true,
    @SerializedName(value = "clear")
    val lastServerVersionTS: Long = 0,
    @SerializedName(value = "currency")
    val currency: String? = null,
    @SerializedName(value = "tax")
    val tax: ConfigTax? = null,
    @SerializedName(value = "zone")
    val zoneOffset: ZoneId? = null,
    @SerializedName(value = "meetings_demo")
    val enableMeetingDemoMode: Boolean = false,
    @SerializedName(value = "sessions_demo")
    val enableSessionDemoMode: Boolean = false,
    @SerializedName(value = "filters")
    val filters: FiltersConfig? = null,
    @SerializedName(value = "profile_fields_exhibitor")
    val profileExhibitorFields: List<ProfileField>? = null,
    @SerializedName(value = "profile_fields_product")
    val profileProductFields: List<ProfileField>? = null,
    @SerializedName(value = "enable_register_button")
    val enableRegisterButton: Boolean = true,
    @SerializedName(value = "custom_disclaimer_text")
    val disclaimerText: String? = null,
    @SerializedName(value = "show_register")
    val showRegistrationButton: Boolean = true,
    @SerializedName(value = "register_type")
    val externalRegistration: Boolean = true,
    @SerializedName(value = "register_external_link")
    val externalRegistrationUrl: String? = null,
    @SerializedName(value = "android_text_block")
    private val _configBlockJson: String? = null,
    @SerializedName(value = "show_image_placeholders")
    val showImagePlaceholders: Boolean = true,
    @SerializedName(value = "loading_screen")
    val loadingImage: String? = null,
    @SerializedName(value = "floor_plan")
    val floorPlanConfig: FloorPlanEventConfig? = null,
    @SerializedName(value = "application_user_permissions")
    val _userPermissions: List<PermissionItem>? = null,
    @SerializedName(value = "sql_sync")
    val prePopulatedDataBase: Boolean = false,
    @SerializedName(value = "badge_loading_screen")
    val enableBadgeOnDownload: Boolean = false,
    @SerializedName(value = "is_otp_mode_enabled")
    val isOTPMode: Boolean = false,
    @SerializedName(value = "scan_login_text")
    val scanLoginButtonText: String? = null,
    @SerializedName(value = "schedule")
    val schedule: ScheduleConfig? = null,
) {

    // The helpers here read only their arguments and staticFilteredFields, never a Config
    // instance.
    companion object {
        val TAG: String = Config::class.java.simpleName

        /**
         * Rebuilds every country filter group from the accounts' custom fields whose name equals
         * the group's fieldName. Empty titles are ignored, duplicates removed and the rest sorted,
         * and id is the position in that sorted list. For example, titles Spain, France, Spain
         * give France=0 and Spain=1. A country group with no values is dropped, and other groups
         * pass through unchanged.
         */
        fun countryAccountFilterConverter(items: List<Account>, list: List<FilterModel>): List<FilterModel> {
            return list.mapNotNull {
                if (it.isCountryFilter()) {
                    // sorted() uses the natural String order, so it is case-sensitive. "Spain" and
                    // "spain" stay two separate values, and every capitalised title sorts before
                    // every lowercase one. Ids restart at 0 in each country group, so an id is
                    // unique only together with its groupId.
                    val countryCheckable = items
                        .flatMap { user -> user.customFields?.mapNotNull { entity -> entity.title?.takeIf { title -> title.isNotEmpty() && entity.name == it.fieldName } } ?: listOf() }
                        .toSet()
                        .sorted()
                        .mapIndexed { index: Int, value: String ->
                            FilterModel(
                                title = value,
                                groupType = it.groupType,
                                fieldName = it.fieldName,
                                itemType = FilterModel.FilterItemType.Checkable,
                                groupId = it.groupId,
                                value = value,
                                id = index.toLong()
                            )
                        }
                    if (countryCheckable.isNotEmpty()) {
                        it.copy(items = countryCheckable)
                    } else {
                        null
                    }
                } else {
                    it
                }
            }
        }

        /**
         * Performs the same rebuild as countryAccountFilterConverter, but over the products'
         * custom fields. Matching is by the group's fieldName, and empty titles are dropped. The
         * distinct titles are sorted and numbered from 0, and country groups left empty are
         * removed. Here the custom field title is non-null, so only the empty check filters it.
         */
        fun countryProductsFilterConverter(items: List<ProductDbModel>, list: List<FilterModel>): List<FilterModel> {
            return list.mapNotNull {
                if (it.isCountryFilter()) {
                    val countryCheckable = items
                        .flatMap { product -> product.customFields?.mapNotNull { entity -> entity.title.takeIf { title -> title.isNotEmpty() && entity.name == it.fieldName } } ?: listOf() }
                        .toSet()
                        .sorted()
                        .mapIndexed { index: Int, value: String ->
                            FilterModel(
                                title = value,
                                groupType = it.groupType,
                                fieldName = it.fieldName,
                                itemType = FilterModel.FilterItemType.Checkable,
                                groupId = it.groupId,
                                value = value,
                                id = index.toLong()
                            )
                        }
                    if (countryCheckable.isNotEmpty()) {
                        it.copy(items = countryCheckable)
                    } else {
                        null
                    }
                } else {
                    it
                }
            }
        }

        /**
         * The three getProfile…FieldsFilters methods skip profile fields with these names even
         * when useInFilters is set. Country values are built by the converters above instead.
         */
        private val staticFilteredFields = listOf<String>(
            "country",
            "companyname",
        )

        /**
         * Works out the permission items that apply to one user. Each relation whose source
         * matches the user contributes its target items. Items with the same model and id are
         * merged with a logical OR, one flag at a time.
         */
        private fun transformToUserPermissions(user: UserAccount?, source: List<PermissionRelations>): List<PermissionItem> {
            if (user == null) {
                // A null user gets only the targets of the first NotLoggedUser relation, unmerged.
                // If there is no such relation, the result is empty.
                return source.firstOrNull { it.fromEntity.model == PermissionModel.NotLoggedUser }?.to ?: listOf()
            }

            // The key is the target (model, id) pair. Each key collects the PermissionValue of
            // every matching relation that grants that target.
            val keysAndPermissions = HashMap<Pair<PermissionModel, Long>, MutableList<PermissionValue>>()
            // A relation matches only through Role, AccountCategories or ExhibitorCategories.
            // Every other source model, NotLoggedUser included, never matches a logged-in user.
            source.forEach { relations ->
                /// validate relations check
                val relationsAvailable = when (relations.fromEntity.model) {
                    // Matches when any of the user's roles equals the relation's id. A null roles
                    // list counts as no match.
                    PermissionModel.Role -> {
                        user.roles?.any { role -> role.role == relations.fromEntity.id } ?: false
                    }
                    PermissionModel.AccountCategories -> {
                        // Matches only when the account has a category and it equals the
                        // relation's id.
                        user.account.category?.let { category -> category == relations.fromEntity.id } ?: false
                    }
                    PermissionModel.ExhibitorCategories -> {
                        // A missing exhibitor, exhibitor record or categoryId anywhere along the
                        // chain counts as no match.
                        user.exhibitor?.exhibitor?.categoryId?.let { category -> category == relations.fromEntity.id } ?: false
                    }
                    else -> false
                }

                if (relationsAvailable) {
                    // A target repeated across matching relations lands in one bucket, so it is
                    // merged rather than listed twice.
                    relations.to.forEach { item ->
                        keysAndPermissions.getOrPut(Pair(item.model, item.id)) { mutableListOf() }.add(item.permissions)
                    }
                }
            }

            val mergedItems = mutableListOf<PermissionItem>()
            // Each flag ends up true if any grant for that key had it true. For example, grants
            // {create=true, message=false, view=false} and {create=false, message=true,
            // view=false} for the same key merge into {create=true, message=true, view=false}.
            keysAndPermissions.forEach { (key, values) ->
                val model = key.first
                val permissionsModel = key.second
                var createMeetingsEnable = false
                var sendMessages = false
                var viewProfile = false
                values.forEach {
                    createMeetingsEnable = createMeetingsEnable || it.createMeetingsEnable
                    sendMessages = sendMessages || it.sendMessageEnable
                    viewProfile = viewProfile || it.viewProfileEnable
                }

                mergedItems.add(
                    PermissionItem(
                        id = permissionsModel,
                        model = model,
                        permissions = PermissionValue(
                            createMeetingsEnable = createMeetingsEnable,
                            sendMessageEnable = sendMessages,
                            viewProfileEnable = viewProfile,
                        )
                    )
                )
            }

            // Order follows HashMap iteration, not the order of the relations, so callers should
            // not depend on position.
            return mergedItems
        }
    }

    // Null means "not parsed yet". A failed or absent parse leaves it null, so configBlock tries
    // again on every access.
    @Transient
    private var configBlockShadow: ConfigBlock? = null
    // Shortcuts to menu items by type. updatePredefinedMenu fills them while prepareMenu runs, and
    // clearPredefinedMenu resets them. They can be read from outside but written only inside
    // Config.
    @Transient
    var appMenuBasket: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuBrands: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuCompanyProfile: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuConnections: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuExhibitorConnections: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuExhibitors: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuFloorplan: ApplicationMenuItemBase? = null
        private set

    @Transient
    var appMenuBuyers: ApplicationMenuItemBase? = null
        private set

    @Transient
    var appMenuSpeakers: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuParticipants: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuMessages: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuPointForAboutExpo: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuProducts: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuSchedule: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuScanQR: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuSessions: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuTeamSchedule: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuUserBadge: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuUserProfile: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuLogout: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuSettings: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuLogin: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuMyExhibitorEvents: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuExhibitorEventsList: ApplicationMenuItemBase? = null
        private set
    @Transient
    var appMenuChooseEvent: ApplicationMenuItemBase? = null
        private set

    // Assigned only by prepareMenu. Reading it earlier, for example through
    // getMenuByIdFromMainSection, throws UninitializedPropertyAccessException.
    @Transient
    lateinit var menu: ArrayList<ApplicationMenuInterface>
        private set

    // Holds the ColorsConfig defaults until updateColorsConfig replaces it.
    @Transient
    var colorsConfig: ColorsConfig = ColorsConfig()
        private set

    // These three flags are set only by updatePermissions from the current user's categories. A
    // missing user or category leaves them false.
    @Transient
    var disableBuyers = false
        private set

    @Transient
    var disableMatchmaking: Boolean = false
        private set
    @Transient
    var disableVisitorsList: Boolean = false
        private set

    // Caches for the colour getters below. Each is filled on first read and never reset, so later
    // changes to trackColors are not picked up by the same instance.
    @Transient
    private var color1Shadow: Int? = null
    @Transient
    private var color2Shadow: Int? = null
    @Transient
    private var color3Shadow: Int? = null
    @Transient
    private var color4Shadow: Int? = null
    @Transient
    private var color5Shadow: Int? = null
    @Transient
    private var color6Shadow: Int? = null
    @Transient
    private var registerButtonTextColorShadow: Int? = null
    @Transient
    private var registerButtonBackgroundColorShadow: Int? = null
    @Transient
    private var loginButtonTextColorShadow: Int? = null
    @Transient
    private var loginButtonBackgroundColorShadow: Int? = null
    @Transient
    private var scanLoginButtonTextColorShadow: Int? = null
    @Transient
    private var scanLoginButtonBackgroundColorShadow: Int? = null

    // Caches for the three getProfile…FieldsFilters methods. Once computed they are non-null, even
    // when empty, so each list is built only once.
    @Transient
    private var profileFieldsFiltersShadow: List<FilterModel>? = null
    @Transient
    private var profileProductFieldsFiltersShadow: List<FilterModel>? = null
    @Transient
    private var profileExhibitorFieldsFiltersShadow: List<FilterModel>? = null

    // Resets the shortcuts that updatePredefinedMenu can set. The login, settings, logout and
    // choose-event entries are not touched here, because prepareMenu reassigns them on every run.
    fun clearPredefinedMenu() {
        appMenuPointForAboutExpo = null
        appMenuMessages = null
        appMenuUserBadge = null
        appMenuConnections = null
        appMenuExhibitorConnections = null
        appMenuSchedule = null
        appMenuTeamSchedule = null
        appMenuSessions = null
        appMenuExhibitors = null
        appMenuFloorplan = null
        appMenuProducts = null
        appMenuUserProfile = null
        appMenuCompanyProfile = null
        appMenuParticipants = null
        appMenuBrands = null
        appMenuBasket = null
        appMenuScanQR = null
        appMenuExhibitorEventsList = null
        appMenuMyExhibitorEvents = null
        appMenuSpeakers = null
        appMenuBuyers = null
    }

    fun updatePredefinedMenu(item: ApplicationMenuItemBase) {
        // Items that do not implement ApplicationMenuTypeInterface have a null type and fall into
        // else, as do unlisted types. When two items share a type, the later call overwrites the
        // earlier shortcut.
        when ((item as? ApplicationMenuTypeInterface)?.menuType) {
            ApplicationMenuType.Connections -> {
                appMenuConnections = item
            }
            ApplicationMenuType.ExhibitorConnections -> {
                appMenuExhibitorConnections = item
            }
            // All three scanned-badge types share one shortcut, so only the last such item
            // registered is kept.
            ApplicationMenuType.ScannedBadges, ApplicationMenuType.UserScannedBadges, ApplicationMenuType.ExhibitorScannedBadges -> {
                appMenuScanQR = item
            }
            ApplicationMenuType.AboutExpo -> {
                appMenuPointForAboutExpo = item
            }
            ApplicationMenuType.Messages -> {
                appMenuMessages = item
            }
            ApplicationMenuType.Exhibitors -> {
                appMenuExhibitors = item
            }

            ApplicationMenuType.Floorplan -> {
                appMenuFloorplan = item
            }
            ApplicationMenuType.UserBadge -> {
                appMenuUserBadge = item
            }
            ApplicationMenuType.SessionsPager -> {
                appMenuSessions = item
            }
            ApplicationMenuType.Schedule -> {
                appMenuSchedule = item
            }
            ApplicationMenuType.TeamSchedule -> {
                appMenuTeamSchedule = item
            }
            ApplicationMenuType.Visitors -> {
                // Registering a Visitors item also switches on the serialized isEnableVisitors
                // flag, whatever the JSON said.
                isEnableVisitors = true
                appMenuParticipants = item
            }
            ApplicationMenuType.Products -> {
                appMenuProducts = item
            }
            ApplicationMenuType.UserProfile -> {
                appMenuUserProfile = item
            }
            ApplicationMenuType.CompanyProfile -> {
                appMenuCompanyProfile = item
            }
            ApplicationMenuType.Brands -> {
                appMenuBrands = item
            }
            ApplicationMenuType.Basket -> {
                appMenuBasket = item
            }
            ApplicationMenuType.ExhibitorEventsList -> {
                appMenuExhibitorEventsList = item
            }
            ApplicationMenuType.MyExhibitorEvents -> {
                appMenuMyExhibitorEvents = item
            }
            ApplicationMenuType.Speakers -> {
                appMenuSpeakers = item
            }
            ApplicationMenuType.Buyers -> {
                appMenuBuyers = item
            }
            else -> {}
        }
    }

    // Parses the configured primary tint and passes the PrimaryTint default to parseColor. The
    // default is also used when trackColors or the tint is null. The result is cached, and color2
    // to color6 follow the same pattern for their own keys.
    val color1: Int
        get() {
            if (color1Shadow == null) {
                color1Shadow = trackColors?.primaryTint?.parseColor(PrimaryTint.color) ?: PrimaryTint.color
            }
            return color1Shadow!!
        }
    val color2: Int
        get() {
            if (color2Shadow == null) {
                color2Shadow = trackColors?.secondaryTint?.parseColor(SecondaryTint.color) ?: SecondaryTint.color
            }
            return color2Shadow!!
        }
    val color3: Int
        get() {
            if (color3Shadow == null) {
                color3Shadow = trackColors?.thirdTint?.parseColor(ThirdTint.color)
                    ?: ThirdTint.color
            }
            return color3Shadow!!
        }
    val color4: Int
        get() {
            if (color4Shadow == null) {
                color4Shadow = trackColors?.primaryFont?.parseColor(PrimaryFont.color)
                    ?: PrimaryFont.color
            }
            return color4Shadow!!
        }
    val color5: Int
        get() {
            if (color5Shadow == null) {
                color5Shadow = trackColors?.secondaryFont?.parseColor(SecondaryFont.color)
                    ?: SecondaryFont.color
            }
            return color5Shadow!!
        }
    val color6: Int
        get() {
            if (color6Shadow == null) {
                color6Shadow = trackColors?.thirdFont?.parseColor(ThirdFont.color) ?: ThirdFont.color
            }
            return color6Shadow!!
        }

    // Here parseColor is called on a possibly null value with the default as its argument, so a
    // missing trackColors is handled inside parseColor. The five button colour getters below work
    // the same way.
    val registerButtonTextColor: Int
        get() {
            if (registerButtonTextColorShadow == null) {
                registerButtonTextColorShadow = trackColors?.registerButtonText.parseColor(RegisterButtonText.color)
            }
            return registerButtonTextColorShadow!!
        }

    val registerButtonBackgroundColor: Int
        get() {
            if (registerButtonBackgroundColorShadow == null) {
                registerButtonBackgroundColorShadow = trackColors?.registerButtonBackground.parseColor(RegisterButtonBackground.color)
            }
            return registerButtonBackgroundColorShadow!!
        }

    val loginButtonTextColor: Int
        get() {
            if (loginButtonTextColorShadow == null) {
                loginButtonTextColorShadow = trackColors?.loginButtonText.parseColor(LoginButtonText.color)
            }
            return loginButtonTextColorShadow!!
        }

    val loginButtonBackgroundColor: Int
        get() {
            if (loginButtonBackgroundColorShadow == null) {
                loginButtonBackgroundColorShadow = trackColors?.loginButtonBackground.parseColor(LoginButtonBackground.color)
            }
            return loginButtonBackgroundColorShadow!!
        }

    val scanLoginButtonTextColor: Int
        get() {
            if (scanLoginButtonTextColorShadow == null) {
                scanLoginButtonTextColorShadow = trackColors?.scanLoginButtonTextColor.parseColor(ScanLoginButtonText.color)
            }
            return scanLoginButtonTextColorShadow!!
        }

    val scanLoginButtonColor: Int
        get() {
            if (scanLoginButtonBackgroundColorShadow == null) {
                scanLoginButtonBackgroundColorShadow = trackColors?.scanLoginButtonColor.parseColor(ScanLoginButtonBackground.color)
            }
            return scanLoginButtonBackgroundColorShadow!!
        }

    // Searches only the first Section of type SectionEvent, and only its menuItemsShadow. It
    // returns null when no such section or id exists.
    fun getMenuByIdFromMainSection(id: Int): ApplicationMenuItemBase? {
        val section = menu
            .firstOrNull { it is Section && it.menuType == SectionMenuType.SectionEvent } as? Section
        return section?.let {
            it.menuItemsShadow?.firstOrNull { it1 -> it1.id == id }
        }
    }

    @Transient
    private var userPermissionsShadow: List<PermissionItem>? = null

    // Before any updatePermissions call this returns the server's list, or an empty list.
    // Afterwards it returns the merged list computed for the user.
    val userPermissions: List<PermissionItem>
        get() {
            if (userPermissionsShadow == null) {
                userPermissionsShadow = _userPermissions ?: listOf()
            }
            return userPermissionsShadow!!
        }

    // Synchronized so the three flags and the permission cache are written together by one thread
    // at a time. It returns this so calls can be chained.
    @Synchronized
    fun updatePermissions(currentUser: UserAccount?, permissions: List<PermissionRelations>): Config {
        disableBuyers = currentUser?.exhibitor?.category?.disableBuyersList ?: false
        disableMatchmaking = currentUser?.visitorCategory?.hideMatchmaking ?: false
        disableVisitorsList = currentUser?.visitorCategory?.hideDelegates ?: false
        // Replaces the cached list outright, so the server's _userPermissions is no longer
        // returned for this instance.
        userPermissionsShadow = transformToUserPermissions(currentUser, permissions)

        return this
    }

    // Parses the android_text_block JSON string into a ConfigBlock on first access.
    val configBlock: ConfigBlock?
        get() {
            if (configBlockShadow == null) {
                configBlockShadow = if (_configBlockJson != null) {
                    val gson = Gson()
                    try {
                        gson.fromJson<ConfigBlock>(_configBlockJson, object : TypeToken<ConfigBlock>() {}.type)
                    } catch (e: Exception) {
                        // A malformed string, or one too large to parse, yields null instead of
                        // propagating the error.
                        null
                    } catch (e: OutOfMemoryError) {
                        null
                    }
                } else {
                    null
                }
            }
            return configBlockShadow
        }

    // Always the same value as color1, including its caching.
    val colorBrand1: Int
        get() = color1

    // Rebuilds colorsConfig by parsing trackColors again rather than reading the cached color1 to
    // color5. Third font is not part of ColorsConfig.
    fun updateColorsConfig(sponsorStrokeColor: String?) {
        val color1 = trackColors?.primaryTint.parseColor(PrimaryTint.color)
        val color2 = trackColors?.secondaryTint.parseColor(SecondaryTint.color)
        val color3 = trackColors?.thirdTint.parseColor(ThirdTint.color)
        val color4 = trackColors?.primaryFont.parseColor(PrimaryFont.color)
        val color5 = trackColors?.secondaryFont.parseColor(SecondaryFont.color)
        // This local shadows the parameter of the same name; the parsed Int is what goes into
        // ColorsConfig.
        val sponsorStrokeColor = sponsorStrokeColor.parseColor(SponsorStrokeColor.color)

        colorsConfig = ColorsConfig(
            sponsorStrokeColor = sponsorStrokeColor,
            primaryTint = color1,
            secondaryTint = color2,
            thirdTint = color3,
            primaryFont = color4,
            secondaryFont = color5
        )
    }

    // Creates a default MeetingConfig when the JSON had none. It stores that object in the
    // serialized _meetingConfig, so the same object is returned afterwards.
    val meetingConfig: MeetingConfig
        get() {
            if (_meetingConfig == null) {
                _meetingConfig = MeetingConfig()
            }
            return _meetingConfig!!
        }

    // Runs getPreparedMenuBlock on Dispatchers.IO and suspends until its pair of menu lists is
    // ready.
    suspend fun getPreparedMenu(appDelegate: AppDelegate): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>> {
        return withContext(Dispatchers.IO) {
            this@Config.getPreparedMenuBlock(appDelegate)
        }
    }

    // Compares the twelve tint, font and menu colour keys of trackColors. The register, login and
    // scan-login button colours are not compared.
    fun isEqualsColors(cfg: Config?): Boolean {
        // Also true when both trackColors are null, including when cfg itself is null and this has
        // no trackColors. If cfg is null but this has colours, the first non-null key makes the
        // result false.
        if (this.trackColors === cfg?.trackColors) return true
        if (this.trackColors?.primaryTint != cfg?.trackColors?.primaryTint) return false
        if (this.trackColors?.secondaryTint != cfg?.trackColors?.secondaryTint) return false
        if (this.trackColors?.thirdTint != cfg?.trackColors?.thirdTint) return false
        if (this.trackColors?.primaryFont != cfg?.trackColors?.primaryFont) return false
        if (this.trackColors?.secondaryFont != cfg?.trackColors?.secondaryFont) return false
        if (this.trackColors?.thirdFont != cfg?.trackColors?.thirdFont) return false
        if (this.trackColors?.menuBackground != cfg?.trackColors?.menuBackground) return false
        if (this.trackColors?.menuSectionBackground != cfg?.trackColors?.menuSectionBackground) return false
        if (this.trackColors?.menuSectionHeaderText != cfg?.trackColors?.menuSectionHeaderText) return false
        if (this.trackColors?.menuText != cfg?.trackColors?.menuText) return false
        if (this.trackColors?.menuBackgroundSelected != cfg?.trackColors?.menuBackgroundSelected) return false
        if (this.trackColors?.menuTextSelected != cfg?.trackColors?.menuTextSelected) return false
        return true
    }

    // Equality of _menu uses ApplicationMenu.equals; two null menus count as equal.
    fun isEqualsMenu(other: Config?): Boolean {
        if (other == null) return false
        return this._menu == other._menu
    }

    // Compares only the six menu colour keys, using the same reference short-cut and null rules as
    // isEqualsColors.
    fun isEqualsMenuColors(cfg: Config?): Boolean {
        if (this.trackColors === cfg?.trackColors) return true
        if (this.trackColors?.menuBackground != cfg?.trackColors?.menuBackground) return false
        if (this.trackColors?.menuSectionHeaderText != cfg?.trackColors?.menuSectionHeaderText) return false
        if (this.trackColors?.menuSectionBackground != cfg?.trackColors?.menuSectionBackground) return false
        if (this.trackColors?.menuText != cfg?.trackColors?.menuText) return false
        if (this.trackColors?.menuBackgroundSelected != cfg?.trackColors?.menuBackgroundSelected) return false
        if (this.trackColors?.menuTextSelected != cfg?.trackColors?.menuTextSelected) return false
        return true
    }

    // Builds menu in order: each section that yields items, then login, settings, logout and
    // choose-event when those entries exist. Shortcuts are registered along the way.
    // clearPredefinedMenu is not called here, so a shortcut from an earlier run stays set unless
    // the caller clears it first.
    fun prepareMenu(context: Context, titleTypeFace: TitleMenuUppercase) {
        val preparedMenu = arrayListOf<ApplicationMenuInterface>()
        /// Process menu items
        _menu?.sections?.forEach { section ->
            val menuItems = section.getMenuItems(titleTypeFace, context)
            // A section with no items for this context is left out of the menu entirely.
            if (menuItems.isNotEmpty()) {
                preparedMenu.add(section)
                menuItems.forEach {
                    // Bottom-navigation items get no parentSectionType and no shortcut, though
                    // their section is still added.
                    if (!it.showInBottomNavigation) {
                        it.parentSectionType = section.menuType
                        updatePredefinedMenu(it)
                    }
                }
            }
        }

        // Each fixed entry is appended only when its ApplicationMenuItemBase value is non-null.
        // The shortcut field takes that same value, null included.
        appMenuLogin = ApplicationMenuItemBase.loginMenu?.also {
            preparedMenu.add(it)
        }
        appMenuSettings = ApplicationMenuItemBase.settingsMenu?.also {
            preparedMenu.add(it)
        }
        appMenuLogout = ApplicationMenuItemBase.logoutMenu?.also {
            preparedMenu.add(it)
        }
        appMenuChooseEvent = ApplicationMenuItemBase.chooseEventMenu?.also {
            preparedMenu.add(it)
        }

        // Replaces the whole list, so any previously returned menu reference stays the old list.
        menu = preparedMenu
    }

    // Changes only the isHidden flag on every section of that type. The menu already built is not
    // rebuilt here.
    fun setHiddenSectionCategory(hidden: Boolean, category: SectionMenuType) {
        _menu?.sections?.forEach {
            if (it.menuType == category) {
                it.isHidden = hidden
            }
        }
    }

    // Builds one SectionTitle group per filterable exhibitor field, with group ids starting at
    // 200. Profile fields start at 100 and product fields at 300, so groups from the three lists
    // keep distinct ids while each list yields fewer than 100 groups. Unlike the other two lists,
    // an option here needs both a non-empty name and a non-empty value.
    fun getProfileExhibitorFieldsFilters(): List<FilterModel>? {
        if (profileExhibitorFieldsFiltersShadow == null) {
            profileExhibitorFieldsFiltersShadow = profileExhibitorFields?.let { list ->
                var fieldId = 200
                list.mapNotNull {
                    if (it.useInFilters && !staticFilteredFields.contains(it.name)) it else null
                }.mapNotNull { profileField ->
                    profileField.name?.let {
                        // A checkbox field becomes a single checkable child with value "1".
                        // Its options are not read.
                        val subItems = if (profileField.type == ProfileFieldType.Checkbox) listOf(
                            FilterModel(
                                groupType = FilterModel.FilterType.Field(profileField.type),
                                fieldName = it,
                                itemType = FilterModel.FilterItemType.Checkable,
                                titleStringResId = R.string.filter_checkbox_selected,
                                id = 0,
                                groupId = fieldId,
                                value = "1"
                            )
                        )
                        else {
                            // only options that produce an item are numbered
                            var optionIndex = 0
                            // Options are sorted by name before numbering, so id follows
                            // alphabetical order rather than server order.
                            profileField.options?.sortedBy { option -> option.name }?.mapNotNull { option: ProfileFieldOption ->
                                if (option.value.isNullOrEmpty() || option.name.isNullOrEmpty()) null
                                else FilterModel(
                                    title = option.name,
                                    groupType = FilterModel.FilterType.Field(profileField.type),
                                    fieldName = it,
                                    itemType = FilterModel.FilterItemType.Checkable,
                                    id = (optionIndex++).toLong(),
                                    groupId = fieldId,
                                    value = option.value
                                )
                            }
                        }

                        // fieldId advances only when a group is emitted, and children use the same
                        // id as their group. For example, fields A (checkbox), B (no usable
                        // options) and C (options) give groups 200 for A and 201 for C, and B is
                        // dropped.
                        if (subItems.isNullOrEmpty()) null else FilterModel(
                            title = profileField.title,
                            groupType = FilterModel.FilterType.Field(profileField.type),
                            fieldName = it,
                            itemType = FilterModel.FilterItemType.SectionTitle,
                            items = subItems,
                            groupId = fieldId++,
                            country = profileField.country
                        )
                    }
                }
            } ?: emptyList()
        }
        return profileExhibitorFieldsFiltersShadow
    }

    // Same construction as the exhibitor filters, with group ids starting at 100. Options are kept
    // whenever their name is non-empty, so an option's value may be null or empty.
    fun getProfileFieldsFilters(): List<FilterModel>? {
        if (profileFieldsFiltersShadow == null) {
            profileFieldsFiltersShadow = profileFields?.let { list ->
                var fieldId = 100
                list.mapNotNull {
                    if (it.useInFilters && !staticFilteredFields.contains(it.name)) it else null
                }.mapNotNull { profileField ->
                    profileField.name?.let {
                        val subItems = if (profileField.type == ProfileFieldType.Checkbox) listOf(
                            FilterModel(
                                groupType = FilterModel.FilterType.Field(profileField.type),
                                fieldName = it,
                                itemType = FilterModel.FilterItemType.Checkable,
                                titleStringResId = R.string.filter_checkbox_selected,
                                id = 0,
                                groupId = fieldId,
                                value = "1"
                            )
                        )
                        else {
                            // only options that produce an item are numbered
                            var optionIndex = 0
                            // sortedBy places options with a null name first, but those are then
                            // dropped by the empty-name check. Numbering therefore starts at the
                            // first named option.
                            profileField.options?.sortedBy { option -> option.name }?.mapNotNull { option: ProfileFieldOption ->
                                if (option.name.isNullOrEmpty()) null
                                else FilterModel(
                                    title = option.name,
                                    groupType = FilterModel.FilterType.Field(profileField.type),
                                    fieldName = it,
                                    itemType = FilterModel.FilterItemType.Checkable,
                                    id = (optionIndex++).toLong(),
                                    groupId = fieldId,
                                    value = option.value
                                )
                            }
                        }

                        if (subItems.isNullOrEmpty()) null else FilterModel(
                            title = profileField.title,
                            groupType = FilterModel.FilterType.Field(profileField.type),
                            fieldName = it,
                            itemType = FilterModel.FilterItemType.SectionTitle,
                            items = subItems,
                            groupId = fieldId++,
                            country = profileField.country
                        )
                    }
                }
            } ?: emptyList()
        }
        return profileFieldsFiltersShadow
    }

    // Same construction as getProfileFieldsFilters for product fields, with group ids starting at
    // 300. Options need only a non-empty name.
    fun getProfileProductFieldsFilters(): List<FilterModel>? {
        if (profileProductFieldsFiltersShadow == null) {
            profileProductFieldsFiltersShadow = profileProductFields?.let { list ->
                var fieldId = 300
                list.mapNotNull {
                    if (it.useInFilters && !staticFilteredFields.contains(it.name)) it else null
                }.mapNotNull { profileField ->
                    profileField.name?.let {
                        val subItems = if (profileField.type == ProfileFieldType.Checkbox) listOf(
                            FilterModel(
                                groupType = FilterModel.FilterType.Field(profileField.type),
                                fieldName = it,
                                itemType = FilterModel.FilterItemType.Checkable,
                                titleStringResId = R.string.filter_checkbox_selected,
                                id = 0,
                                groupId = fieldId,
                                value = "1"
                            )
                        )
                        else {
                            // only options that produce an item are numbered
                            var optionIndex = 0
                            profileField.options?.sortedBy { option -> option.name }?.mapNotNull { option: ProfileFieldOption ->
                                if (option.name.isNullOrEmpty()) null
                                else FilterModel(
                                    title = option.name,
                                    groupType = FilterModel.FilterType.Field(profileField.type),
                                    fieldName = it,
                                    itemType = FilterModel.FilterItemType.Checkable,
                                    id = (optionIndex++).toLong(),
                                    groupId = fieldId,
                                    value = option.value
                                )
                            }
                        }

                        // Without at least one child option the product field produces no group
                        // and uses no group id.
                        if (subItems.isNullOrEmpty()) null else FilterModel(
                            title = profileField.title,
                            groupType = FilterModel.FilterType.Field(profileField.type),
                            fieldName = it,
                            itemType = FilterModel.FilterItemType.SectionTitle,
                            items = subItems,
                            groupId = fieldId++,
                            country = profileField.country
                        )
                    }
                }
            } ?: emptyList()
        }
        // Never null after the first call: a missing profileProductFields list is cached as an
        // empty list.
        return profileProductFieldsFiltersShadow
    }
}
