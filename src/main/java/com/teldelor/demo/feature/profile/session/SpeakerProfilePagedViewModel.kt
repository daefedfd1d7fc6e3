/*
 * Backs a paged speaker profile by loading the account from the repository and keeping its custom
 * field blocks in step with the app configuration. The factory reads the account, an optional
 * session id and a moderator flag from the launching intent, and fails when the account is absent.
 * Once the base start has run, configured profile fields feed the custom block manager, and each
 * collected account refreshes it again.
 */
package com.teldelor.demo.feature.profile.session

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SpeakerProfilePagedViewModel(
    speakerParam: Account,
    val session: Long?,
    val asModerator: Boolean
) : FavoriteProfileViewModel<Account>(speakerParam) {

    /**
     * The manager shares this view model's favoriteObject state and uses the global setting that
     * hides system custom fields.
     */
    internal val customBlockManager: CustomBlockManager = CustomBlockManager(
        viewModelScope,
        favoriteObject,
        AppDelegate.instance.commonSettings.hideSystemCustomFields
    )

    override fun requestObject(): Flow<Account> {
        // Falls back to an empty flow when no repository is available
        return repository?.person(favoriteObject.value.id) ?: flow {}
    }

    override fun startRequestData() {
        super.startRequestData()
        // The inner launchIn collects in the launched coroutine's scope, so collection lasts until
        // viewModelScope is cancelled.
        viewModelScope.launch {
            AppDelegate.instance.configLiveData
                .onEach { config ->
                    config?.profileFields?.let {
                        customBlockManager.updateCustomFields(it)
                    }
                }
                .launchIn(this)
        }
    }

    override fun updateColors(color: Long) {
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    override fun onItemCollected(item: Account) {
        customBlockManager.updateCustomFields()
    }

    class Factory(activity: SpeakerProfilePagedActivity) :
        ProfileViewModelFactory<Account, SpeakerProfilePagedViewModel>(activity) {

        override fun listViewModel(activity: BaseProfileActivity<Account>): SpeakerProfilePagedViewModel {
            val speakerObject = activity.intent?.let {
                // Android 13 added the typed getParcelableExtra. Older versions use the untyped
                // call with a safe cast, which yields null for an extra that is not an Account.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(
                        SpeakerProfilePagedActivity.KEY_SPEAKER,
                        Account::class.java
                    )
                } else {
                    it.getParcelableExtra<Parcelable>(SpeakerProfilePagedActivity.KEY_SPEAKER) as? Account
                }
            }

            // A null intent or a missing account leads to the exception. A missing session stays
            // null, and a missing moderator flag becomes false.
            return speakerObject?.let {
                SpeakerProfilePagedViewModel(
                    it,
                    activity.intent?.getLongOptional(SpeakerProfilePagedActivity.KEY_SESSION),
                    activity.intent?.getBooleanExtra(
                        SpeakerProfilePagedActivity.KEY_AS_MODERATOR,
                        false
                    ) ?: false
                )
            } ?: throw IllegalArgumentException("SpeakerModerator param Not Found")
        }
    }
}
