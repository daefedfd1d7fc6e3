/*
 * Shows a paged list of people scoped to one exhibitor, session or exhibitor event, with its view
 * model built lazily from the fragment arguments. A companion factory writes one scope id, an item
 * limit and a person type into the arguments. The viewModels delegate reads them back and passes
 * them to a person repository and a favourite repository, together with the current event id and
 * account id from the app singleton. Tapping an item opens a contact profile, and favourite
 * toggles are forwarded to the view model.
 */
package com.teldelor.demo.feature.list.persons.lite

import android.os.Build
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedLiteFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.persons.core.PersonPagedViewAdapter
import com.teldelor.demo.feature.list.persons.core.PersonType
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional

class MemberPagedFragmentLite :
    PagedLiteFragment<PersonPagedModel, SortGroup.Participants.ParticipantsSortType>() {

    /**
     * The factory lambda runs only when viewModel is first accessed, so the arguments must already
     * be set, as the companion functions do right after construction.
     */
    override val viewModel by viewModels<MemberPagedViewModelLite> {
        val exhibitorId = arguments?.getLongOptional(TAG_ARGUMENT_EXHIBITOR)
        // The typed getSerializable overload is only available from API 33
        val type = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(TAG_PERSON_TYPE, PersonType::class.java)
            } else {
                // On older APIs, the safe cast turns a value of another class into a null type
                // instead of throwing.
                @Suppress("DEPRECATION")
                args.getSerializable(TAG_PERSON_TYPE) as? PersonType
            }
        }
        val sessionId = arguments?.getLongOptional(TAG_ARGUMENT_SESSION)
        val exhibitorEventId = arguments?.getLongOptional(TAG_ARGUMENT_EXHIBITOR_EVENT)
        // If no event is loaded, -1L is passed as the event id; accountId stays null when no user
        // is set.
        val instance = AppDelegate.getInstance()
        // sessionId and type go to the view model as well as to the repository.
        MemberPagedViewModelLite.Factory(
            PersonPagedRepositoryImpl(
                instance.dbRoom,
                type,
                instance.event?.id ?: -1L,
                instance.user?.accountId,
                exhibitorId,
                sessionId,
                exhibitorEventId
            ),
            FavouriteRepositoryImpl(instance.updateRepository),
            sessionId,
            type
        )
    }

    /**
     * Opens the profile of the tapped person by id, using the hosting activity as context.
     */
    private fun onItemDetail(id: Long) {
        EditContactActivity.showProfileBy(context = activity, id = id)
    }

    //<editor-fold desc="Adapter">
    override fun createAdapter() =
            PersonPagedViewAdapter(
                listType = ListPresentType.List,
                glideRequest = { model ->
                    glideRequest(model)
                },
                onItemSelect = { model ->
                    onItemDetail(model.id)
                },
                onChangeFavourite = { model ->
                    viewModel.changeFavourite(model)
                }
            )
    //</editor-fold>

    //<editor-fold desc="Companion">
    companion object {
        // Every key is prefixed with the class simple name, for example
        // "MemberPagedFragmentLite.session", so the keys stay distinct within the bundle.
        private val TAG = MemberPagedFragmentLite::class.java.simpleName
        private val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"
        private val TAG_ARGUMENT_SESSION = "$TAG.session"
        private val TAG_ARGUMENT_EXHIBITOR_EVENT = "${TAG}.exhibitorEvent"
        private val TAG_PERSON_TYPE = "${TAG}.person.type"

        // Exhibitor lists always use PersonType.TeamMember, and the session and exhibitor-event
        // keys stay unset.
        fun createForExhibitor(id: Long, limit: Int) =
            MemberPagedFragmentLite().also {
                it.arguments = bundleOf(
                    TAG_ARGUMENT_EXHIBITOR bundleTo id,
                    TAG_LIMIT_ITEMS bundleTo limit,
                    TAG_PERSON_TYPE bundleTo PersonType.TeamMember
                )
            }

        // Only the session key is set, and the caller chooses the person type.
        fun createForSession(id: Long, limit: Int, type: PersonType) =
            MemberPagedFragmentLite().also {
                it.arguments = bundleOf(
                    TAG_ARGUMENT_SESSION bundleTo id,
                    TAG_LIMIT_ITEMS bundleTo limit,
                    TAG_PERSON_TYPE bundleTo type
                )
            }

        // Works like createForSession, but the list is scoped by exhibitor event id instead.
        fun newInstanceForExhibitorEvent(id: Long, limit: Int, type: PersonType) =
            MemberPagedFragmentLite().also {
                it.arguments = bundleOf(
                    TAG_ARGUMENT_EXHIBITOR_EVENT bundleTo id,
                    TAG_LIMIT_ITEMS bundleTo limit,
                    TAG_PERSON_TYPE bundleTo type
                )
            }
    }
    //</editor-fold>
}
