/*
 * Shows the items found at one floor-plan location in a RecyclerView and reports the user's
 * choices back to the parent through fragment results. The item list goes into a companion field
 * in newInstance, and the view model factory takes it and then clears the field. The view model
 * then owns the data. It emits presentList, which the fragment pushes into StandInfoListAdapter.
 * Row taps post the chosen model and the route button posts the location id, both under
 * REQUEST_KEY.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentStandInfoBinding
import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

class StandInfoFragment : BaseColorableFragment(R.layout.fragment_stand_info) {

    companion object {
        private val TAG = StandInfoFragment::class.java.simpleName

        const val ARG_LOCATION = "StandInfoFragment.location"

        const val REQUEST_KEY = "StandInfoFragment.request.key"
        const val RESULT_KEY_MODEL_SELECTED = "result.selected.model.key"
        const val RESULT_KEY_GET_ROUTE = "result.location.origin.key"

        // Handed over to the view model factory once, then cleared.
        private var itemsList: List<ModelInterface>? = null

        /**
         * The list is held in the companion field, not in the arguments bundle, so only the
         * location string goes into arguments.
         */
        fun newInstance(location: String?, list: List<ModelInterface>): StandInfoFragment =
            StandInfoFragment().apply {
                itemsList = list
                arguments = bundleOf(
                    bundleTo(ARG_LOCATION, location)
                )
            }
    }

    /**
     * The factory lambda runs only when the view model is first created for this fragment. If
     * itemsList is already null by then, the view model starts with an empty list.
     */
    private val viewModel: StandInfoViewModel by viewModels {
        StandInfoViewModel.Factory(arguments, itemsList ?: emptyList()).also {
            itemsList = null
        }
    }

    private lateinit var binding: FragmentStandInfoBinding

    /**
     * This is null when the RecyclerView holds no adapter or one of another type, so callers use
     * safe calls.
     */
    private val adapter: StandInfoListAdapter?
        get() = binding.exhibitorsList.adapter as? StandInfoListAdapter

    /**
     * Reading viewModel here creates it if needed, so the factory may consume itemsList at this
     * point.
     */
    fun updateSourceData(svgId: String?, accounts: List<ModelInterface>) {
        viewModel.updateSource(svgId, accounts)
    }

    /**
     * This is lazy because requireContext only works once the fragment is attached.
     */
    private val imageSize by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.img_default_size_medium)
    }

    private val requestOptions = RequestOptions().dontAnimate()

    /**
     * The image URL is a format template filled with the pixel size twice, for example 120 and
     * 120. Locale.US keeps the digits ASCII.
     */
    private fun glideRequest(item: ModelInterface): RequestBuilder<*> {
        return Glide.with(EPApplication.epApp)
            .load(
                UniversalExternalImage.getImageStringUrl(
                    item.imageInfo?.imageBucket,
                    item.imageInfo?.logo
                )?.format(Locale.US, imageSize, imageSize)
            )
            .apply(requestOptions)
            .override(imageSize, imageSize)
    }

    /**
     * The parent listens on REQUEST_KEY and tells a selection from a route request by which result
     * key the bundle holds.
     */
    private fun onItemSelect(mi: ModelInterface) {

        setFragmentResult(
            REQUEST_KEY, bundleOf(
                bundleTo(RESULT_KEY_MODEL_SELECTED, mi),
            )
        )
    }

    /**
     * The route result carries the view model's locationId, not a list item.
     */
    private fun onRouteSelect() {

        setFragmentResult(
            REQUEST_KEY, bundleOf(
                bundleTo(RESULT_KEY_GET_ROUTE, viewModel.locationId),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentStandInfoBinding.bind(view)
        // The binding needs a lifecycle owner so its observable expressions update with the view.
        binding.lifecycleOwner = viewLifecycleOwner


        with(binding.exhibitorsList) {

            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ShapeDrawable(RectShape()).apply {
                            // The divider is 1dp high and painted light gray through an SRC_ATOP
                            // color filter.
                            intrinsicHeight = 1.dpToPx
                            colorFilter = PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
                        }
                    )
                }
            )

            // This lets the RecyclerView re-measure itself when the row contents change.
            setHasFixedSize(false)

            // The image, selection and expand callbacks are delegated to glideRequest,
            // onItemSelect and the view model.
            adapter =
                StandInfoListAdapter(
                    { item -> glideRequest(item) },
                    { item -> onItemSelect(item) },
                    { item -> viewModel.onExpand(item) },
                )
        }

        binding.route.setOnSingleClickListener { onRouteSelect() }

        lifecycleScope.launch {
            // The collection starts when the view lifecycle reaches CREATED and is cancelled when
            // that view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel
                    .presentList
                    .onEach { models ->
                        adapter?.update(models)
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * A color change can affect every row, so all rows are rebound rather than only changed items.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun updateColors() {
        super.updateColors()
        adapter?.notifyDataSetChanged()
    }
}
