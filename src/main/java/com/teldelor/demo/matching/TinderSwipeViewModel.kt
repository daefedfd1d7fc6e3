package com.teldelor.demo.matching

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.repository.BMRequestRepositoryImpl

/**
 * The matchmaking cards: the proposed accounts from the server, the card on top of the stack, and
 * the answer (relevant or not) sent for each card swiped away.
 */
class TinderSwipeViewModel : ViewModel() {

    private val _items = MutableLiveData<List<BMAccount>?>()
    val items: LiveData<List<BMAccount>?> = _items

    // null while loading, then whether the list came
    private val _itemsReady = MutableLiveData<Boolean?>()
    val itemsReady: LiveData<Boolean?> = _itemsReady

    private val _enableButtons = MutableLiveData(false)
    val enableButtons: LiveData<Boolean> = _enableButtons

    var topIndex: Int = 0
        private set

    val topItem: BMAccount?
        get() = _items.value?.getOrNull(topIndex)

    init {
        requestList()
    }

    fun requestList() {
        _itemsReady.value = null
        BMRequestRepositoryImpl(AppDelegate.instance.dbRoom).bmAccountList { success, list ->
            // The repository answers off the main thread.
            if (success) {
                Handler(Looper.getMainLooper()).post {
                    topIndex = 0
                    _items.value = list.orEmpty()
                    _enableButtons.value = !list.isNullOrEmpty()
                }
            }
            _itemsReady.postValue(success)
        }
    }

    fun onCardSwiped(confirmed: Boolean) {
        val item = topItem ?: return
        AppDelegate.instance.updateRepository?.matchingRelevantRequest(item.account.id, confirmed)
        topIndex++
        _enableButtons.value = topItem != null
    }
}
