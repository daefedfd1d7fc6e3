/*
 * Backs a product profile screen: it keeps the product up to date through the favorite base class,
 * follows the product's exhibitor account, and works out which exhibitor actions (meeting,
 * message, view profile) the screen may offer, along with a sorted list of custom-field rows to
 * display. Nothing is subscribed until startRequestData runs. After that, product emissions
 * refresh the actions and custom fields, newer color-time signals rebuild the custom fields, and
 * config emissions recompute the actions. A content-media deep link is resolved once, at
 * construction, and published as a single event. The nested factory builds the model from the
 * activity's intent extras.
 */
package com.teldelor.demo.feature.profile.product

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.deeplinks.TargetType
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionValue
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * productId is the full product model, handed to the favorite base class as its initial object.
 * fromExhibitor, fromBrand and deepLinkContent are read from the launching intent by
 * ViewModelFactory.
 */
class ProductProfilePagedViewModel(
    productId: ProductDbModel,
    val fromExhibitor: Long?,
    val fromBrand: Long?,
    val deepLinkContent: DeepLinkTarget?,
) : FavoriteProfileViewModel<ProductDbModel>(productId) {

    /**
     * User permissions from the app config. They are set at init if the config is already loaded,
     * and again on every non-null config emission. While this is null, the product-flow path skips
     * recomputing the exhibitor actions.
     */
    private var permissionsSource: List<PermissionItem>? = null
    /**
     * Custom fields of the latest product emission, stored just before each updateCustomFields
     * call. When it is null, the build produces an empty list.
     */
    private var customFieldsSource: List<CustomFieldProductEntity>? = null

    /**
     * Filled by the exhibitor repository flow started in startRequestData. changeExhibitorFavorite
     * does nothing until this has a value.
     */
    private val _exhibitor: MutableLiveData<Account> = MutableLiveData()
    val exhibitor: LiveData<Account> = _exhibitor

    /**
     * Holds a default PermissionValue until the first product or config emission computes real
     * values. Both paths write here, so whichever ran last wins.
     */
    private val _enableExhibitorActions = MutableStateFlow(PermissionValue())
    val enableExhibitorActions = _enableExhibitorActions.asStateFlow()

    /**
     * Stays null until the first build finishes, so observers can tell "not built yet" apart from
     * "built but empty".
     */
    private val _customFields =
        MutableStateFlow<List<FilterItemWrapper<Pair<String, String>>>?>(null)
    val customFields = _customFields.asStateFlow()
    /**
     * Every updateCustomFields call runs its build through this single runner, and the value the
     * block returns becomes the new custom-field list.
     */
    private val controlled = ControlledRunner<List<FilterItemWrapper<Pair<String, String>>>>()

    /**
     * Only moves forward, because the colorTimeSignature handler accepts strictly larger values.
     * Each row built is stamped with it.
     */
    private var lastColorTime = System.currentTimeMillis()

    /**
     * Wrapped in SingleEventInfo so the deep-linked content is handed out as a one-time event.
     */
    private val _downloadContentInfo = MutableLiveData<SingleEventInfo<ContentDetail>>()
    val downloadContentInfo: LiveData<SingleEventInfo<ContentDetail>> = _downloadContentInfo

    init {
        // If the config is not loaded yet, permissions stay null until configLiveData emits in
        // startRequestData.
        AppDelegate.instance.config?.let {
            permissionsSource = it.userPermissions
        }

        viewModelScope.launch {
            deepLinkContent?.let { deepLink ->
                val content = withContext(Dispatchers.IO) {
                    // Only ContentMedia targets are resolved. Any other target, a null repository
                    // or a missing media row gives null, and then nothing is published.
                    when (deepLink.target) {
                        TargetType.ContentMedia -> repository?.contentMediaById(deepLink.id)?.let { ContentDetail.ContentMediaDetail(it, null, null) }
                        else -> null
                    }
                }
                // The scan analytics are sent only when the content was actually found.
                content?.let {
                    _downloadContentInfo.value = SingleEventInfo(content)
                    AppDelegate.instance.analyticManager.sendAnalytics(deepLink.analyticDataScan)
                }
            }

        }
    }

    /**
     * Left empty; color changes reach this class through colorTimeSignature in startRequestData
     * instead.
     */
    override fun updateColors(colorTime: Long) {}

    private fun updateCustomFields() {
        viewModelScope.launch {
            _customFields.value = controlled.cancelPreviousThenRun {
                // Read once per build so that every row of one build shares the same timestamp,
                // even if lastColorTime advances while the build runs.
                val colorTime = lastColorTime
                // values of the product's custom fields, grouped by field name
                val fieldValues = HashMap<String, ArrayList<String>>()
                customFieldsSource?.forEach { field ->
                    formatLog("$field")
                    // Values are grouped by field name. For example, two entries named "Size" with
                    // values "S" and "M" become one key holding [S, M].
                    fieldValues.getOrPut(field.name) { ArrayList() }.add(field.value)
                }
                // Placeholders default to shown when the config is missing.
                val imagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true

                // A field name is dropped if it has no matching entry in profileProductFields, or
                // if that entry has no title.
                val list = fieldValues.mapNotNull { (key, values) ->
                    AppDelegate.instance.config?.profileProductFields?.firstOrNull { it.name == key }
                        ?.let { field ->
                            (field.title?.let {
                                // Each value is rendered by field type and the results are joined
                                // with ", ". Checkbox fields show the localized "selected" string,
                                // non-country fields show the name of the option whose value
                                // matches, and country fields keep the raw value. For example,
                                // options 1→Red and 2→Blue with values [1, 2] give "Red, Blue".
                                it to values.map { value ->
                                    when {
                                        field.type == ProfileFieldType.Checkbox -> EPApplication.epApp.getString(
                                            R.string.filter_checkbox_selected
                                        )

                                        !field.country -> field.options?.firstOrNull { fieldOption -> fieldOption.value == value }?.name

                                        else -> value
                                    }
                                }.joinToString(separator = ", ")
                            })?.let {
                                FilterItemWrapper(
                                    it,
                                    colorLastTime = colorTime,
                                    showPlaceholder = imagePlaceholders,
                                    enableInteraction = InteractionContainer()
                                )
                            }
                        }
                }
                // Rows are ordered by their title.
                list.sortedBy { it.item.first }
            }
        }
    }

    /**
     * Flips the exhibitor's favorite flag through the update repository and ignores the completion
     * callback.
     */
    fun changeExhibitorFavorite() {
        viewModelScope.launch {
            exhibitor.value?.let {
                it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository) { _, _, _ -> }
            }
        }
    }

    /**
     * Returns the product currently held by the base class's favoriteObject.
     */
    fun getProduct(): ProductDbModel {
        return favoriteObject.value
    }

    /**
     * If the repository is null, an empty flow is returned, so no product update is ever emitted.
     */
    override fun requestObject(): Flow<ProductDbModel> {
        return repository?.product(favoriteObject.value.id) ?: flow {}
    }

    override fun startRequestData() {
        // The base class's request starts first, then the product-specific subscriptions are added
        // to the same scope.
        super.startRequestData()

        viewModelScope.launch {
            // The exhibitor id comes from the product snapshot at start time and is converted to
            // Long. The exhibitor flow is subscribed once and is not switched if a later product
            // emission names another exhibitor.
            getProduct().product.exhibitor?.let {
                repository?.exhibitor(it.toLong())?.let {
                    it.onEach {
                        _exhibitor.value = it
                    }.launchIn(this)
                }
            }

            favoriteObject.onEach { product ->
                permissionsSource?.let { permissions ->
                    product.exhibitor?.let { extExhibitor ->
                        val currentUser = AppDelegate.instance.config
                        // On this path viewProfile depends on permissions alone. The config path
                        // below also grants it when the exhibitor has been scanned.
                        val canViewProfile = extExhibitor.isEnableViewProfile(permissions)
                        // Meeting and message availability come from the shared FilterItemWrapper
                        // helper, fed with scan state, config flags and the current user.
                        val interactions = FilterItemWrapper.getInteractionContainer(
                            item = extExhibitor,
                            isScanned = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(
                                extExhibitor.accountId
                            ) == true,
                            enableConnection = currentUser?.isEnableConnection == true,
                            enableChat = currentUser?.isEnableMessaging == true && AppDelegate.instance.user?.userMemberChatsEnabled == true,
                            enableMeeting = AppDelegate.instance.user?.userMemberMeetingsEnabled == true,
                            userId = AppDelegate.instance.user?.accountId,
                            userPermissions = permissions,
                            exhibitorId = AppDelegate.instance.user?.account?.exhibitor?.exhibitor?.id,
                        )
                        _enableExhibitorActions.value = PermissionValue(
                            createMeetingsEnable = interactions.meeting,
                            sendMessageEnable = interactions.message,
                            viewProfileEnable = canViewProfile
                        )
                    }
                }
                // The fields are stored first because updateCustomFields reads customFieldsSource
                // rather than taking an argument.
                customFieldsSource = product.customFields
                updateCustomFields()
            }.launchIn(this)

            // Only a strictly newer color time triggers a rebuild; equal or older signals are
            // ignored.
            AppDelegate.instance.colorTimeSignature.onEach { newColorTime ->
                if (newColorTime > lastColorTime) {
                    lastColorTime = newColorTime
                    updateCustomFields()
                }
            }.launchIn(this)

            AppDelegate.instance.configLiveData.onEach { config ->
                config?.let {
                    // Permissions are refreshed here, so later product emissions also use the
                    // newest permissions.
                    permissionsSource = it.userPermissions
                    formatLog("profile 2: $permissionsSource")
                    getProduct().exhibitor?.let { extExhibitor ->
                        val user = AppDelegate.instance.user?.accountId
                        val hasClient = it.isEnableConnection
                        val hasMessages = it.isEnableMessaging
                        val meetingsCategory = AppDelegate.instance.user?.account?.exhibitor?.exhibitor?.id
                        val scanned =
                            AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(
                                extExhibitor.accountId
                            ) == true
                        // A scanned exhibitor can be viewed even without the view-profile
                        // permission.
                        val viewProfile = scanned || extExhibitor.isEnableViewProfile(permissionsSource)
                        // Connection needs a logged-in user who is not the exhibitor's own
                        // account, and the exhibitor must be either scanned or connections must be
                        // enabled in the config.
                        val connectionButton = user != null &&
                                extExhibitor.accountId != user &&
                                (scanned || hasClient)
                        val messageButton = user != null &&
                                extExhibitor.accountId != user &&
                                hasMessages &&
                                extExhibitor.personalMessageEnable &&
                                (scanned || extExhibitor.isEnableSendMessage(
                                    permissionsSource
                                ))
                        // Meetings are hidden when the current user's own exhibitor id equals this
                        // exhibitor's id. For example, a user whose exhibitor id is 7 gets no
                        // meeting button on exhibitor 7's product.
                        val meetingButton = user != null &&
                                extExhibitor.accountId != user &&
                                !(meetingsCategory != null && meetingsCategory == extExhibitor.exhibitor.id) &&
                                extExhibitor.personalMeetingEnable &&
                                (scanned || extExhibitor.isEnableMeeting(
                                    permissionsSource
                                ))

                        // The arguments are positional, in the order connection, message, meeting.
                        val interactions = InteractionContainer(
                            connectionButton,
                            messageButton,
                            meetingButton
                        )

                        // Only meeting, message and view-profile flags are published; the
                        // connection flag is not carried into PermissionValue.
                        _enableExhibitorActions.value = PermissionValue(
                            createMeetingsEnable = interactions.meeting,
                            sendMessageEnable = interactions.message,
                            viewProfileEnable = viewProfile
                        )
                    }
                }
            }.launchIn(this)

        }
    }

    companion object {
        private val TAG: String = ProductProfilePagedViewModel::class.java.simpleName
    }

    /**
     * Builds the view model from the extras of the ProductProfilePagedActivity's intent.
     */
    class ViewModelFactory(
        activity: ProductProfilePagedActivity,
    ) :
        com.teldelor.demo.profile.ProfileViewModelFactory<ProductDbModel, ProductProfilePagedViewModel>(
            activity
        ) {

        override fun listViewModel(activity: BaseProfileActivity<ProductDbModel>): ProductProfilePagedViewModel {
            val intent = activity.intent?.let {
                // The product extra is required. Without it, intent stays null and requireNotNull
                // throws "ViewModel Not Found".
                it.getParcelableExtra<ProductDbModel>(ProductProfilePagedActivity.TAG_PRODUCT)?.let { product ->
                    val exhibitor =
                        activity.intent?.getLongOptional(ProductProfilePagedActivity.TAG_FROM_EXHIBITOR)
                    val brand =
                        activity.intent?.getLongOptional(ProductProfilePagedActivity.TAG_FROM_BRAND)
                    val deeplink =
                        activity.intent?.getParcelableExtra<DeepLinkTarget>(ProductProfilePagedActivity.TAG_DEEPLINK_CONTENT)
                    // The app-wide pending deep link is cleared once this intent's deep link has
                    // been read.
                    AppDelegate.instance.deepLink = null
                    ProductProfilePagedViewModel(product, exhibitor, brand, deeplink)
                }
            }
            requireNotNull(intent) { "ViewModel Not Found" }
            return intent
        }
    }
}

/**
 * Debug log of the product profile's data.
 */
private fun formatLog(message: String) {
    // Messages are written at debug level, tagged with the view model's simple class name.
    Log.d(ProductProfilePagedViewModel::class.java.simpleName, message)
}
