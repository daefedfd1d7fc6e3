package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount

/**
 * Accounts as rows: favourite, message and meeting offered as the config, the user and the
 * permissions allow, a scanned account being always reachable.
 */
private fun RecommendationsViewModel.wrapAccounts(source: List<Account>?): List<FilterItemWrapper<Account>> {
    val user = AppDelegate.instance.user
    return source.orEmpty().map {
        FilterItemWrapper.getWrapper(
            it,
            excludedList.contains(it.id),
            config?.isEnableConnection == true,
            enableUserMessaging && user?.userMemberChatsEnabled == true,
            user?.userMemberMeetingsEnabled == true,
            userAccount?.id,
            userPermissions,
            userAccount?.exhibitor,
            colorLastTime,
            config?.showImagePlaceholders == true,
        )
    }
}

private fun <T> RecommendationsViewModel.wrapItems(source: List<T>?): List<FilterItemWrapper<T>> =
    source.orEmpty().map { FilterItemWrapper(it, colorLastTime, config?.showImagePlaceholders == true) }

/**
 * Each loader keeps a new source list (null keeps the last one), wraps it and publishes the rows;
 * a newer load cancels one still running.
 */
internal suspend fun loadExhibitors(list: List<Account>?, viewModel: RecommendationsViewModel) = with(viewModel) {
    if (list != null) exhibitorsSource = list
    _exhibitors.postValue(exhibitorControlled.cancelPreviousThenRun { wrapAccounts(exhibitorsSource) })
}

internal suspend fun loadVisitors(list: List<Account>?, viewModel: RecommendationsViewModel) = with(viewModel) {
    if (list != null) visitorsSource = list
    _visitors.postValue(visitorControlled.cancelPreviousThenRun { wrapAccounts(visitorsSource) })
}

internal suspend fun loadSpeakers(list: List<Account>?, viewModel: RecommendationsViewModel) = with(viewModel) {
    if (list != null) speakersSource = list
    _speakers.postValue(speakerControlled.cancelPreviousThenRun { wrapAccounts(speakersSource) })
}

internal suspend fun loadProducts(list: List<ProductDbModel>?, viewModel: RecommendationsViewModel) = with(viewModel) {
    if (list != null) productsSource = list
    _products.postValue(productControlled.cancelPreviousThenRun { wrapItems(productsSource) })
}

internal suspend fun loadSessions(list: List<SessionDbModel>?, viewModel: RecommendationsViewModel) = with(viewModel) {
    if (list != null) sessionsSource = list
    _sessions.postValue(sessionControlled.cancelPreviousThenRun { wrapItems(sessionsSource) })
}

/** A new colour signature redraws the lists. */
internal fun requestDataColorTimeUpdate(viewModel: RecommendationsViewModel): suspend (Long) -> Unit = {
    viewModel.updateColors()
}

/** The user's own account decides which rows offer a message or a meeting. */
internal fun requestDataUserAccount(viewModel: RecommendationsViewModel): suspend (UserAccount?) -> Unit = {
    viewModel.userAccount = it?.account
}
