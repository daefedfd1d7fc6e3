/*
 * Base view model for a profile screen whose item can be marked as a favorite. It holds the
 * current item in a state flow and merges it with the user account, config and scanned account ids
 * into a helper for the action buttons. It also tracks the expand state of the categories section.
 * Subclasses supply requestObject and updateColors. startRequestData must be called before any
 * loading happens.
 */
package com.teldelor.demo.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds and collects profile content.
 */
abstract class FavoriteProfileViewModel<T: FavoriteInterface>(param: T) : ViewModel() {

    companion object {
        private val TAG: String = FavoriteProfileViewModel::class.java.simpleName
    }

    /**
     * Snapshot of the latest combined values; excluded holds the scanned account ids, or an empty
     * list when that source emits null.
     */
    data class ActionButtonHelper<H: FavoriteInterface>(val user: UserAccount?, val config: Config?,
        val excluded: List<Long>, val item: H?)

    /**
     * Seeded with the constructor argument and replaced by each non-null item from requestObject.
     */
    val _favoriteObject = MutableStateFlow(param)
    val favoriteObject: StateFlow<T> = _favoriteObject.asStateFlow()

    private val _buttonHelper = MutableStateFlow<ActionButtonHelper<T>?>(null)
    val buttonHelper = _buttonHelper.asStateFlow()

    private val _categoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val categoriesExpandedState = _categoriesExpandedState.asStateFlow()

    protected var colorLastTime: Long = 0L

    init {
        viewModelScope.launch {
            // Values arrive in order: user account, config, favorite object, scanned account ids
            combine(AppDelegate.instance.userAccountState, AppDelegate.instance.configLiveData,
                favoriteObject, AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow { }) { array ->
                    @Suppress("UNCHECKED_CAST")
                    _buttonHelper.value = ActionButtonHelper(
                        user = array.firstOrNull() as UserAccount?,
                        config = array.getOrNull(1) as Config?,
                        excluded = array.getOrNull(3) as List<Long>? ?: emptyList(),
                        item = array.getOrNull(2) as? T
                    )
            }.launchIn(this)
        }
    }

    /**
     * Sends the inverse of the current isFavorite with the update repository and ignores the
     * completion callback.
     */
    open fun changeFavorite() {
        viewModelScope.launch {
            favoriteObject.value.let {
                it.changeFavorite(
                    !it.isFavorite,
                    AppDelegate.instance.updateRepository
                ) { _, _, _ -> }
            }
        }
    }

    open val repository: DbRepository? get() = AppDelegate.instance.dbRepository

    /**
     * None is left unchanged, so toggling only flips between Expanded and Collapsed once
     * updateExpandedState(true) has run.
     */
    fun toggleExpandedState() {
        _categoriesExpandedState.apply {
            value = when (value) {
                TagsExpandState.Expanded -> TagsExpandState.Collapsed
                TagsExpandState.Collapsed -> TagsExpandState.Expanded
                TagsExpandState.None -> TagsExpandState.None
            }
        }
    }

    /**
     * For example, true on None gives Collapsed, true on Expanded keeps Expanded, and false from
     * any state gives None.
     */
    fun updateExpandedState(expanded: Boolean) {
        _categoriesExpandedState.apply {
            if (expanded) {
                if (value == TagsExpandState.None) value = TagsExpandState.Collapsed
            } else value = TagsExpandState.None
        }
    }

    /**
     * Both collectors are launched in viewModelScope, so they stop when the view model is cleared;
     * requestObject runs upstream on the IO dispatcher.
     */
    open fun startRequestData() {
        viewModelScope.launch {
            AppDelegate.instance.colorTimeSignature.onEach {
                updateColors(it)
            }.launchIn(this)

            requestObject().flowOn(Dispatchers.IO).onEach {
                if (it != null) {
                    _favoriteObject.value = it
                    onItemCollected(it)
                }
            }.launchIn(this)
        }
    }

    abstract fun updateColors(colorLastTime: Long)

    /**
     * Hook called after _favoriteObject has already been updated with the new item.
     */
    open fun onItemCollected(item: T) {}

    abstract fun requestObject(): Flow<T>
}
