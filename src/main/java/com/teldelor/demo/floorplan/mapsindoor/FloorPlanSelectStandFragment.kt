/*
 * Builds the bottom sheet for one map location from two arguments, the location id and a parcelled
 * list of exhibitors. The list shows a booth row first, with the name the cached map location
 * gives, unless the config hides stand names, and the exhibitors after it. A tap on an exhibitor
 * with an account opens its profile. The route button sends the location id to the parent on
 * REQUEST_KEY under RESULT_KEY_GET_ROUTE.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentFlorplanSelectStandBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.floorplan.placeDetails.ExhibitorsListAdapter
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import kotlinx.coroutines.launch

/**
 * The bottom sheet of a map location: the stand's name and the exhibitors at it (a tap opens the
 * exhibitor's profile), and the button that takes the stand as an end of a route.
 */
class FloorPlanSelectStandFragment : BaseColorableFragment(R.layout.fragment_florplan_select_stand) {

    companion object {
        private const val ARG_LOCATION_ID = "FloorPlanSelectStandFragment.location.id"
        private const val ARG_EXHIBITORS = "FloorPlanSelectStandFragment.exhibitors"

        const val REQUEST_KEY = "FloorPlanSelectStandFragment.request.key"
        /**
         * The parent reads this key to take the location as a route end.
         */
        const val RESULT_KEY_GET_ROUTE = "result.location.origin.key"

        /**
         * The list is copied into an ArrayList because a bundle takes only that type of parcelable
         * list.
         */
        fun newInstance(locationId: String, list: List<AccountLite>) =
            FloorPlanSelectStandFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LOCATION_ID, locationId)
                    putParcelableArrayList(ARG_EXHIBITORS, ArrayList(list))
                }
            }
    }

    private lateinit var binding: FragmentFlorplanSelectStandBinding

    /**
     * A missing id reads as an empty string, so no cached location matches and there is no booth
     * row.
     */
    private val locationId: String
        get() = requireArguments().getString(ARG_LOCATION_ID).orEmpty()

    private val exhibitors: List<AccountLite>
        get() = BundleCompat.getParcelableArrayList(requireArguments(), ARG_EXHIBITORS, AccountLite::class.java).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFlorplanSelectStandBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        // The single-click guard keeps a double tap from sending the route result twice.
        binding.route.setOnSingleClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_GET_ROUTE bundleTo locationId))
        }

        // Launched in the view's scope, so the list is built for this view and the work is
        // cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch {
            val config = AppDelegate.instance.config
            // The stand's row shows the name the map gives the location, unless the plan hides it.
            val booth = if (config?.floorPlanConfig?.mapsPeople?.hideStandName == true) null
            else MILocationCache.getLocationsList()
                ?.find { it.locationId == locationId }
                ?.let { BoothInfo(it.externalId ?: it.name) }
            // The booth row comes first; when it is null, listOfNotNull drops it and only the
            // exhibitors show.
            val items: List<StandInfoInterface> = listOfNotNull(booth) + exhibitors
            // Image placeholders are shown unless the config turns them off; with no config they
            // are on.
            binding.list.adapter = ExhibitorsListAdapter(items, config?.showImagePlaceholders ?: true) { item ->
                item.exhibitor.account?.let {
                    FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it)
                }
            }
        }
    }
}
