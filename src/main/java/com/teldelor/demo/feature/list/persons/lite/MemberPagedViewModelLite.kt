/*
 * Provides a paged list of persons for the shared PagedBaseViewModel. It builds a paging source
 * from the repository on demand and builds a new one whenever the current source is missing or
 * invalid. It calls invalidateSource each time appConfigFlow emits. Each page is mapped to
 * PagedPresentModel.Content with image, colour and chat data. The item count comes from a separate
 * repository flow, and the nested Factory passes the constructor arguments through.
 */
package com.teldelor.demo.feature.list.persons.lite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedBaseViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MemberPagedViewModelLite(
    private val pagedRepo: PersonPagedRepository,
    favouriteRepository: FavouriteRepository,
    val session: Long?,
    val personType: PersonType?,
): PagedBaseViewModel<PersonPagedModel, SortGroup.Participants.ParticipantsSortType>(
    AppDelegate.getInstance(),
    favouriteRepository
) {
    override var pagingSource: PagingSource<Int, PersonPagedModel>? = null
        get() {
            // A null or invalidated source is replaced on the next read, so a new pager source
            // picks up the current appConfigFlow value. The sort and other arguments stay fixed
            // here.
            if (field == null || field!!.invalid) {
                field = pagedRepo.participants(
                    appConfigFlow.value,
                    SortGroup.Participants.ParticipantsSortType.FirstName,
                    true,
                    null,
                    null
                )
            }

            return field
        }

    init {
        viewModelScope.launch {
            // The collection runs in its own child coroutine so that onAfterInit is not held up
            // waiting for the flow to finish.
            launch { appConfigFlow.collectLatest {
                invalidateSource()
            } }
            onAfterInit()
        }
    }

    override fun dataMapping(data: PagingData<PersonPagedModel>) = mapping(data)
    private fun mapping(data: PagingData<PersonPagedModel>): PagingData<PagedPresentModel> {
        // These values are read once for each PagingData, not for each item, so every row of one
        // emission shares the same user, bucket and colours.
        val currentUser = appDelegate.user
        val currentAccountId = currentUser?.accountId
        val eventImageBucket = appDelegate.event?.imageBucket ?: ""
        val showImagePlaceholders = appDelegate.config?.showImagePlaceholders ?: false
        val appConfig = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        // Chat needs both the config flag and a logged-in user.
        val isChatEnabled = appConfig?.enableConnection == true && appDelegate.user != null
        return data.map { model ->
            model.updateImageInfo(eventImageBucket, showImagePlaceholders)
            model.updateSearch(null, colors)
            // Connecting is not offered for the current user's own entry
            val chatEnabled = if (!isChatEnabled) {
                false
            } else {
                // For example, accountId 5 and model.id 5 give false. A null accountId gives true
                // for every row.
                currentAccountId == null || currentAccountId != model.id
            }

            PagedPresentModel.Content(model, chatEnabled, colors)
        }
    }

    override fun countFlow(config: PagedAppConfig): Flow<Int> {
        // The count comes from the config passed in, separately from pagingSource.
        val params = PagingSourceParameters.Person(config)
        return pagedRepo.countFlow(params)
    }

    companion object {
        private val TAG = MemberPagedViewModelLite::class.java.simpleName
    }

    class Factory(
        private val pagedRepository: PersonPagedRepository,
        private val favouriteRepository: FavouriteRepository,
        private val session: Long?,
        private val personType: PersonType?,
    ): ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so any modelClass gets this view model back.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MemberPagedViewModelLite(
                pagedRepository,
                favouriteRepository,
                session,
                personType,
            ) as T
        }
    }
}
