/*
 * Turns the repository's stream of stored notifications into a searchable list grouped by day for
 * the screen. Each repository emission is mapped on a background dispatcher and cached as the
 * source. Search-text and color-time changes rebuild from that cached source. updateItems filters,
 * sorts newest first, records the newest unread id and inserts a header wherever the day changes,
 * then posts the result to LiveData. The action methods work on itemOnAction, which the screen
 * sets through updateActionItem before calling them.
 */
package com.teldelor.demo.notification.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.NotificationAccount
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.db.entity.helpers.NotificationHeader
import com.teldelor.demo.tools.db.entity.helpers.NotificationItem
import com.teldelor.demo.tools.db.entity.helpers.NotificationSuggest
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class NotificationListViewModel : ViewModel() {
    /**
     * When this is null, the init block collects no notifications, so source stays null and every
     * rebuild returns null without posting anything.
     */
    private val repository: DbRepository? = AppDelegate.instance.dbRepository
    private val zoneId = AppDelegate.instance.eventZoneId

    val presentedItems: LiveData<List<FilterItemWrapper<NotificationItem>>>
        get() = _presented
    /**
     * Starts at creation time and is replaced by each colorTimeSignature emission; it is copied
     * into every wrapper that is built.
     */
    private var colorLastTime: Long = System.currentTimeMillis()
    /**
     * The id of the newest unread notification in the last built list, which is the filtered list
     * while a search is active; it is 0 when none is unread.
     */
    var lastUnreadId: Int = 0
        private set
    private var source: List<NotificationContainer>? = null
    var itemOnAction: NotificationContainer? = null
    private val controlled = ControlledRunner<List<FilterItemWrapper<NotificationItem>>?>()
    private val _presented: MutableLiveData<List<FilterItemWrapper<NotificationItem>>> = MutableLiveData()
    private var searchText: String? = null

    init {
        viewModelScope.launch {
            repository?.notifications(
                NotificationContainer.accountRelations,
                NotificationContainer.meetingStatusRelations,
                NotificationContainer.meetingRelations,
                NotificationContainer.sessionRelations,
                NotificationContainer.chatRelations,
                NotificationContainer.adminRelations
            )?.onEach {
                val list = withContext(Dispatchers.Default) {
                    it.map { NotificationContainer.fromNotificationDb(it) }
                }
                updateItems(list)
            }?.launchIn(this)

            AppDelegate.instance.colorTimeSignature.onEach {
                colorLastTime = it
                updateItems()
            }.launchIn(this)
        }
    }

    private fun updateItems(list: List<NotificationContainer>? = null) {
        viewModelScope.launch {
            // A null list means rebuild from the cached source with the current search text and
            // color time.
            if (list != null) source = list
            controlled.cancelPreviousThenRun {
                // These local copies take the field values once, so one build uses the same values
                // across its dispatcher switches.
                val source = source ?: return@cancelPreviousThenRun null
                val colorLastTime = colorLastTime
                val searchText = searchText
                val searchList = if (searchText != null) {
                    withContext(Dispatchers.Default) {
                        // The match ignores case, and notifications with null text never match. An
                        // empty search string therefore still hides notifications that have null
                        // text.
                        source.filter { it.notification.text?.contains(searchText, true) == true }
                    }
                } else {
                    source
                }
                val sorted = withContext(Dispatchers.Default) {
                    // A null time counts as smallest, so in descending order those notifications
                    // come last.
                    searchList.sortedByDescending { it.notification.time }
                }

                lastUnreadId = withContext(Dispatchers.Default) {
                    sorted.firstOrNull { !it.notification.isRead }?.notification?.id
                } ?: 0

                val listToPresent = mutableListOf<FilterItemWrapper<NotificationItem>>()
                val today = LocalDate.now()
                var lastDate: LocalDate? = null
                val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
                sorted.forEach {
                    // The time is moved into the event zone before it is cut to a day, so the
                    // grouping follows that zone. A null time falls back to today, so trailing
                    // null-time items can start a second today header after older days.
                    val date = it.notification.time?.withZoneSameInstant(zoneId)?.truncatedTo(ChronoUnit.DAYS)?.toLocalDate() ?: today
                    // Because the list is sorted, each day forms one run. For example, two items
                    // on day A and one on day B give header A, item, item, header B, item.
                    if (date != lastDate) {
                        val header = NotificationHeader(date)
                        listToPresent.add(FilterItemWrapper(
                            header,
                            colorLastTime = colorLastTime,
                            showPlaceholder = showImagePlaceholders,
                            enableInteraction = InteractionContainer()
                        ))
                        lastDate = date
                    }
                    listToPresent.add(FilterItemWrapper(
                        it,
                        colorLastTime = colorLastTime,
                        showPlaceholder = showImagePlaceholders,
                        enableInteraction = InteractionContainer()
                    ))
                }
                return@cancelPreviousThenRun listToPresent
            }?.also {
                // Only a non-null result is posted, on the main dispatcher of viewModelScope.
                _presented.value = it
            }
        }
    }

    fun markAsRead() {
        // Does nothing unless itemOnAction is set and is still unread.
        val notification = itemOnAction?.notification ?: return
        if (notification.isRead) return
        AppDelegate.instance.markNotificationRead(notification.id, notification.uuid)
        FCMHandler.clearNotification(EPApplication.epApp, notification.id)
    }

    fun markAllRead() {
        // Sends 0 when the last build found no unread item.
        AppDelegate.instance.markAllNotificationsRead(lastUnreadId)
    }

    fun updateActionItem(itemOnAction: NotificationContainer? = null) {
        this.itemOnAction = itemOnAction
    }

    fun updateSearchText(search: String) {
        viewModelScope.launch {
            // Setting the text inside the launched coroutine keeps the assignment and the rebuild
            // in order on the main dispatcher.
            searchText = search
            updateItems()
        }
    }

    fun getSearchText(): String? {
        return searchText
    }

    fun confirmMeeting() {
        viewModelScope.launch {
            // Only a NotificationSuggest with a meeting sends a request; itemOnAction is cleared
            // in every case.
            val suggest = itemOnAction as? NotificationSuggest
            val meeting = suggest?.meeting
            if (meeting != null) {
                val weakSelf by this@NotificationListViewModel.weak()
                AppDelegate.instance.updateRepository?.confirmMeeting(meeting.id) {
                    // The callback only checks the weak reference and then takes no further
                    // action.
                    if (weakSelf == null) return@confirmMeeting
                }
            }
            itemOnAction = null
        }
    }

    fun cancelMeeting(reason: String) {
        viewModelScope.launch {
            val suggest = itemOnAction as? NotificationSuggest
            val meeting = suggest?.meeting
            if (meeting != null) {
                val weakSelf by this@NotificationListViewModel.weak()
                AppDelegate.instance.updateRepository?.cancelMeeting(meeting.id, reason) {
                    if (weakSelf == null) return@cancelMeeting
                }
            }
            itemOnAction = null
        }
    }

    fun accountConnectionChange(addToConnection: Boolean) {
        viewModelScope.launch {
            val notification = itemOnAction as? NotificationAccount
            if (notification?.account != null) {
                // The Account is built with the notification's current favorite flag, and the
                // result callback is ignored.
                Account(notification.account, isFavorite = notification.isFavorite).changeFavorite(addToConnection, AppDelegate.instance.updateRepository) {_, _, _ -> }
            }
            itemOnAction = null
        }
    }

    companion object {
        private val TAG = NotificationListViewModel::class.java.simpleName
    }
}
