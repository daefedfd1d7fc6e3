/*
 * Backs an exhibitor profile screen by loading the exhibitor account, feeding profile custom
 * fields into a CustomBlockManager and tracking whether tags are expanded. requestObject supplies
 * the account flow, and startRequestData subscribes to app config so that field definitions reach
 * the manager whenever config changes. On creation, a deep-link target, if present, is resolved
 * off the main thread and published once through downloadContentInfo. The nested factory rebuilds
 * every constructor argument from the launching activity's intent extras.
 */
package com.teldelor.demo.feature.profile.exhibitor

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.deeplinks.TargetType
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExhibitorProfilePagedViewModel(
        exhibitor: Account,
        val fromProduct: Long?,
        val fromBrand: Long?,
        val fromFloorplan: Boolean,
        val fromChat: Boolean,
        val deepLinkContent: DeepLinkTarget?
) : FavoriteProfileViewModel<Account>(exhibitor) {
    companion object {
        private val TAG = ExhibitorProfilePagedViewModel::class.java.simpleName

        private const val SLiceCount = 3
    }

    /**
     * None means there are no tags to expand, and the toggle then does nothing; only hasExpandTags
     * moves the state out of None.
     */
    private val _isTagsExpanded = MutableStateFlow(TagsExpandState.None)
    val isTagsExpanded: StateFlow<TagsExpandState> = _isTagsExpanded.asStateFlow()

    /**
     * Shares viewModelScope and favoriteObject with this view model, so its work is cancelled when
     * the view model is cleared.
     */
    internal val customBlockManager = CustomBlockManager(viewModelScope, favoriteObject, AppDelegate.instance.commonSettings.hideSystemCustomFields)

    /**
     * Falls back to false when either settings level is absent, so members are shown by default.
     */
    val hideTeamMembersList = AppDelegate.instance.commonSettings.hide?.exhibitorList?.members ?: false
    /**
     * This is true when either settings level is absent. It is false only when the location is
     * hidden.
     */
    val showLocation = AppDelegate.instance.commonSettings.hide?.exhibitorProfile?.let { !it.location } ?: true

    /**
     * The account's exhibitor field is used as the id to query. If that field is missing or the
     * repository is null, an empty flow is returned, which completes without emitting, so no
     * account update arrives.
     */
    override fun requestObject(): Flow<Account> {
        val id = favoriteObject.value.account?.exhibitor?.toLong()
        val exhibitor = id?.let {
            repository?.exhibitor(it)
        }

        return exhibitor ?: flow {
        }
    }

    private val _downloadContentInfo = MutableLiveData<SingleEventInfo<ContentDetail>>()
    val downloadContentInfo: LiveData<SingleEventInfo<ContentDetail>> = _downloadContentInfo

    /**
     * The base request starts first. The config collector is then launched as a child of this
     * coroutine, so it stays active until viewModelScope is cancelled. Each config that carries
     * profileExhibitorFields replaces the manager's field definitions, and configs that are null
     * or lack them are skipped.
     */
    override fun startRequestData() {
        super.startRequestData()

        viewModelScope.launch {
            AppDelegate.instance.configLiveData.onEach { config ->
                config?.profileExhibitorFields?.let {
                    customBlockManager.updateCustomFields(it)
                }
            }.launchIn(this)
        }
    }

    /**
     * Only ContentMedia targets are resolved. Any other target type, a missing repository or a
     * failed lookup returns early, leaving downloadContentInfo without a value. The lookup runs on
     * Dispatchers.IO, and the value is set back on the launching context.
     */
    init {
        viewModelScope.launch {
            val target = deepLinkContent ?: return@launch
            val deepLink = withContext(Dispatchers.IO) {
                when (target.target) {
                    TargetType.ContentMedia -> repository?.contentMediaById(target.id)?.let { ContentDetail.ContentMediaDetail(it, null, null) }
                    else -> {
                        null
                    }
                }
            } ?: return@launch

            _downloadContentInfo.value = SingleEventInfo(deepLink)
        }
    }

    override fun updateColors(color: Long) {
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    /**
     * Toggles only between Collapsed and Expanded. For example, Collapsed becomes Expanded, a
     * second call returns it to Collapsed, and None stays None.
     */
    fun updateTagsExpand() {
        viewModelScope.launch {
            when (_isTagsExpanded.value) {
                TagsExpandState.None -> {}
                TagsExpandState.Collapsed -> {
                    _isTagsExpanded.value = TagsExpandState.Expanded
                }

                TagsExpandState.Expanded -> {
                    _isTagsExpanded.value = TagsExpandState.Collapsed
                }
            }
        }
    }

    /**
     * A true value moves None to Collapsed but keeps an existing Collapsed or Expanded state, so
     * repeated calls don't undo the user's toggle. A false value always resets the state to None.
     */
    fun hasExpandTags(isExpanded: Boolean) {
        viewModelScope.launch {
            if (isExpanded) {
                if (_isTagsExpanded.value == TagsExpandState.None) {
                    _isTagsExpanded.value = TagsExpandState.Collapsed
                }
            } else {
                _isTagsExpanded.value = TagsExpandState.None
            }
        }
    }

    /**
     * Each collected account triggers a no-argument refresh of the custom fields, keeping them in
     * step with the latest account data.
     */
    override fun onItemCollected(item: Account) {
        customBlockManager.updateCustomFields()
    }

    override fun onCleared() {
        super.onCleared()
    }

    class ViewModelFactory(activity: BaseProfileActivity<Account>) : ProfileViewModelFactory<Account, ExhibitorProfilePagedViewModel>(activity) {
        /**
         * On API 33 and later, the exhibitor is read with the typed extra API. Earlier versions
         * read it as a Parcelable and cast it safely. If the intent is missing, or the extra is
         * absent or not an Account, an IllegalArgumentException is thrown. Product and brand ids
         * are optional, and the floorplan and chat flags default to false.
         */
        override fun listViewModel(activity: BaseProfileActivity<Account>): ExhibitorProfilePagedViewModel {
            activity.intent?.let { intent ->
                val exhibitor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra(ExhibitorProfilePagedActivity.TAG_EXHIBITOR, Account::class.java)
                else
                    intent.getParcelableExtra<Parcelable>(ExhibitorProfilePagedActivity.TAG_EXHIBITOR) as? Account

                exhibitor?.let {
                    val fromProduct = activity.intent?.getLongOptional(ExhibitorProfilePagedActivity.TAG_FROM_PRODUCT)
                    val fromBrand = activity.intent?.getLongOptional(ExhibitorProfilePagedActivity.TAG_FROM_BRAND)
                    val fromFloorplan = activity.intent?.getBooleanExtra(ExhibitorProfilePagedActivity.TAG_FROM_FLOORPLAN, false)
                            ?: false
                    val fromChat = activity.intent?.getBooleanExtra(ExhibitorProfilePagedActivity.TAG_FROM_CHAT, false) ?: false
                    val deepLink: DeepLinkTarget? = activity.intent?.getParcelableExtra(ExhibitorProfilePagedActivity.TAG_DEEPLINK_CONTENT)

                    return ExhibitorProfilePagedViewModel(it, fromProduct, fromBrand, fromFloorplan, fromChat, deepLink)
                }
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
