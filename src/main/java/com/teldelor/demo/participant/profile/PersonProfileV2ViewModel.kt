/*
 * Backs a person profile screen for an Account, built by a factory that reads the account and a
 * scan flag from the intent that launched the activity. The account is handed to the
 * favorite-tracking base class, whose favoriteObject flow triggers a one-time favoriting when the
 * screen was opened from a scan. Fresh data for the person is requested from the repository using
 * the current account's id.
 */
package com.teldelor.demo.participant.profile

import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getBooleanOptional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlinx.coroutines.launch

class PersonProfileV2ViewModel(personParam: Account, var fromScan: Boolean) :
    FavoriteProfileViewModel<Account>(personParam) {
    companion object {
        val TAG = PersonProfileV2ViewModel::class.java.simpleName
        private const val SLiceCount = 3
        private val preparedFieldList =
            arrayListOf("first_name", "last_name", "position", "country", "city", "address", "company", "message")
    }

    class ViewModelFactory(
        activity: PersonProfileV2Activity
    ) : ProfileViewModelFactory<Account, PersonProfileV2ViewModel>(activity) {
        /**
         * Throws an IllegalStateException when the intent has no ACCOUNT extra, so the activity
         * must always pass one. A missing scan flag counts as false.
         */
        override fun listViewModel(activity: BaseProfileActivity<Account>) =
            (activity.intent?.getParcelableExtra<Account>(PersonProfileV2Activity.ACCOUNT)
                ?: error("Missed account"))
                .let {
                    val type = if (it.account.isSpeaker) {
                        PersonType.Speaker
                    } else if (it.exhibitor != null){
                        PersonType.TeamMember
                    } else {
                        PersonType.Visitor
                    }
                    val fromScan = activity.intent?.getBooleanOptional(PersonProfileV2Activity.TAG_SCANNED) ?: false
                    PersonProfileV2ViewModel(it, fromScan)
                }
    }

    /**
     * Starts false and is exposed read-only through wrongPerson.
     */
    private val _wrongPerson = MutableStateFlow(false)
    val wrongPerson: StateFlow<Boolean> = _wrongPerson.asStateFlow()

    enum class PersonType {
        Visitor, TeamMember, Speaker, Badge
    }

    init {
        viewModelScope.launch {
            // A person opened from a scan is added to favorites once
            favoriteObject.onEach { account ->
                if (fromScan) {
                    // The flag is cleared before changeFavorite so that later emissions of
                    // favoriteObject do not favorite the account again.
                    fromScan = false
                    account.changeFavorite(true, AppDelegate.instance.updateRepository) { _, _, _ -> }
                }
            }.launchIn(this)
        }
    }

    override fun onItemCollected(item: Account) {
    }

    override fun updateColors(colorGradient: Long) {
    }

    override fun requestObject(): Flow<Account> {
        // Looks the person up by the id of the account currently held in favoriteObject. Without a
        // repository, the empty flow completes without emitting, so no update arrives.
        return repository?.person(this@PersonProfileV2ViewModel.favoriteObject.value.id)
            ?: flow {  }
    }

    override fun startRequestData() {
        super.startRequestData()
        viewModelScope.launch {
        }
    }
}
