/*
 * Shows a paged list of sponsors, capped by a limit, for either one session or one exhibitor
 * event, on top of the shared paged list fragment. The view model is built lazily from fragment
 * arguments written by the two companion factories, so a fragment made without them gets no scope.
 * The adapter sends favourite toggles to the view model, item taps to a profile or web link, and
 * stand taps to the floor plan.
 */
package com.teldelor.demo.feature.list.sponsors

import android.net.Uri
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.list.core.PagedLiteFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.SponsorPagedRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.openInBrowser

class SponsorPagedLiteFragment : PagedLiteFragment<SponsorPagedDataModel,
        SortGroup.Sponsors.SponsorsSortType>() {
    /**
     * Both scope ids are read as optional. Each factory writes only one of them, so the other
     * reaches the repository as null.
     */
    override val viewModel: SponsorPagedLiteViewModel by viewModels {
        val session = arguments?.getLongOptional(TAG_ARGUMENT_SESSION)
        val exhibitorEvent = arguments?.getLongOptional(TAG_ARGUMENT_EXHIBITOR_EVENT)
        SponsorPagedLiteViewModel.Factory(
                SponsorPagedRepositoryImpl(AppDelegate.instance.dbRoom,
                        AppDelegate.instance.user?.accountId,
                        session = session, exhibitorEvent = exhibitorEvent),
                FavouriteRepositoryImpl(AppDelegate.instance.updateRepository)
        )
    }

    fun onItemDetail(id: Long?, web: String?) {
        // A known account id wins: the web link is only tried when the id is null, even if a link
        // exists.
        if (id != null) {
            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, id)
        } else {
            // An empty link counts as no link, so nothing opens. Nothing opens either while the
            // fragment has no context.
            val link = if (web?.isNotEmpty() == true) web else null
            link?.let { url ->
                context?.let { ctx ->
                    Uri.parse(url).openInBrowser(ctx)
                }
            }
        }
    }

    /**
     * For stand taps, a missing hall becomes 0 and missing booth info becomes an empty string
     * before the floor plan helper is called.
     */
    override fun createAdapter() = SponsorPagedViewAdapter(
            { glideRequest(it) }, { viewModel.changeFavourite(it) },
            {
                onItemDetail(it.account, it.web)
            }, onStandSelect = { accountEvent, name,
                                     hall, boothInfo ->
        FloorplanHelper.openFloorPlan(requireActivity(), AppDelegate.instance.config,
                null,
                accountEvent, name, hall?:0L, boothInfo?:""
        )
    })

    companion object {
        private val TAG = SponsorPagedLiteFragment::class.java.simpleName
        private val TAG_ARGUMENT_SESSION = "$TAG.session"
        private val TAG_ARGUMENT_EXHIBITOR_EVENT = "$TAG.exhibitorEvent"

        // The limit is stored under the base class's TAG_LIMIT_ITEMS key, next to the session id.
        fun newInstanceForSession(session: Long, limit: Int) =
                SponsorPagedLiteFragment().apply {
                    arguments = bundleOf(
                            bundleTo(TAG_ARGUMENT_SESSION, session),
                            bundleTo(TAG_LIMIT_ITEMS, limit))
                }

        fun newInstanceForExhibitorEvent(exhibitorEvent: Long, limit: Int) =
                SponsorPagedLiteFragment().apply {
                    arguments = bundleOf(
                            bundleTo(TAG_ARGUMENT_EXHIBITOR_EVENT, exhibitorEvent),
                            bundleTo(TAG_LIMIT_ITEMS, limit))
                }
    }
}
