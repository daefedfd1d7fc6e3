/*
 * Turns one account into the flows the profile info page shows. updatePerson replaces the single
 * person StateFlow. The about text, website, sessions flag and both category lists are derived
 * from it, and each is kept hot in viewModelScope from the start, so they hold defaults until a
 * person arrives. Category lists come from the database repository by account id and type, read on
 * the IO dispatcher. Two expand states track how the category blocks fold; they change only
 * through the update and toggle methods.
 */
package com.teldelor.demo.participant.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The info page of a participant's profile: about and web texts, own and interest categories and,
 * for a speaker or moderator, the sessions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PersonProfileInfoViewModel : ViewModel() {

    /** The person shown; the account is null until the profile hands it on. */
    data class Person(val account: Account? = null)

    /**
     * Starts with no account, so every derived flow below begins with its default; StateFlow skips
     * a Person equal to the current one.
     */
    private val _person = MutableStateFlow(Person())
    val person: StateFlow<Person> = _person.asStateFlow()

    val aboutInfo: StateFlow<String?> = person.map { it.account?.account?.description }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val webInfo: StateFlow<String?> = person.map { it.account?.account?.website?.value }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reads person.value instead of the mapped item; == true turns the null of a missing account
     * into false.
     */
    val showSessions: StateFlow<Boolean> = person.map { isSpeakerOrModerator() == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The type string selects which category list the repository returns for the account.
     */
    val ownCategories: StateFlow<List<CategoryEntity>?> = categories("activity")

    val interestCategories: StateFlow<List<CategoryEntity>?> = categories("interest")

    private val _ownCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)

    private val _interestCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val interestCategoriesExpandedState: StateFlow<TagsExpandState> = _interestCategoriesExpandedState.asStateFlow()

    /**
     * flatMapLatest drops the previous person's database query when a new person arrives; without
     * an account id or a repository the list is null.
     */
    private fun categories(type: String): StateFlow<List<CategoryEntity>?> = person
        .flatMapLatest { person ->
            val id = person.account?.accountId
            val repository = AppDelegate.instance.dbRepository
            if (id == null || repository == null) flowOf(null)
            else repository.personCategories(id, type) as Flow<List<CategoryEntity>?>
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun updatePerson(account: Account) {
        _person.value = Person(account)
    }

    /** Null while no account is known. */
    fun isSpeakerOrModerator(): Boolean? = person.value.account?.let { it.isSpeaker || it.isModerator }

    /**
     * Showing moves only None to Collapsed and keeps an existing state; hiding resets to None.
     */
    fun updateExpandedStateOwn(show: Boolean) {
        _ownCategoriesExpandedState.value = expandedState(_ownCategoriesExpandedState.value, show)
    }

    fun updateExpandedStateInterest(show: Boolean) {
        _interestCategoriesExpandedState.value = expandedState(_interestCategoriesExpandedState.value, show)
    }

    /**
     * None stays None, so the button does nothing while there is nothing to fold.
     */
    fun toggleExpandedStateInterest() {
        _interestCategoriesExpandedState.value = when (_interestCategoriesExpandedState.value) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    /**
     * For example, (None, true) gives Collapsed, (Expanded, true) keeps Expanded, and any state
     * with false gives None.
     */
    private fun expandedState(current: TagsExpandState, show: Boolean) = when {
        !show -> TagsExpandState.None
        current == TagsExpandState.None -> TagsExpandState.Collapsed
        else -> current
    }
}
