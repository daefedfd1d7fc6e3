/*
 * Shows a route summary of distance, travel time and arrival time. newInstance packs the three
 * values into the arguments bundle, and the lazy properties read them back on first access.
 * onViewCreated then binds the layout and writes the formatted text. finishTime is only set when
 * the fragment is built through newInstance, and onViewCreated requires it.
 */
package com.teldelor.demo.floorplan.expofp.route

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentExpofpRouteInfoBinding
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import java.time.ZonedDateTime
import java.time.chrono.Chronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DecimalStyle
import java.time.format.FormatStyle
import java.util.Locale

class RouteInfoFragment : Fragment(R.layout.fragment_expofp_route_info) {

    private lateinit var binding: FragmentExpofpRouteInfoBinding

    private val distance: String? by lazy {
        arguments?.getString(ARG_ROUTE_DISTANCE)
    }
    private val time: Int by lazy {
        arguments?.getInt(ARG_ROUTE_TIME, 0) ?: 0
    }
    private val finishTime: ZonedDateTime? by lazy {
        // as? yields null instead of throwing when the stored value is missing or is not a
        // ZonedDateTime.
        arguments?.getSerializable(ARG_ROUTE_FINISH_TIME) as? ZonedDateTime
    }
    @get:SuppressLint("NewApi")
    private val format: DateTimeFormatter by lazy {
        // Builds a pattern from the locale's SHORT time style with no date part, so only the time
        // of day is shown. The decimal style makes the digits follow the default locale, which is
        // read once, on first access.
        DateTimeFormatter.ofPattern(
            DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                null, FormatStyle.SHORT,
                Chronology.ofLocale(Locale.getDefault()),
                Locale.getDefault()
            )
        ).withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
    }

    @SuppressLint("SetTextI18n", "NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExpofpRouteInfoBinding.bind(view)

        binding.distanceValue.text = distance
        // Values below 60 show a fixed less-than-a-minute string. Otherwise the value is divided
        // by 60 with integer division, so 150 becomes "2" and 119 becomes "1".
        binding.timeValue.text = if (time < 60)
            getString(R.string.expofp_time_less_minute)
            else getString(R.string.expofp_time_format, "${time / 60}")
        // Throws NullPointerException when no ZonedDateTime was passed in the arguments.
        binding.arrivalValue.text = format.format(finishTime!!)
    }


    companion object {
        private val TAG = RouteInfoFragment::class.java.simpleName
        /**
         * Keys are prefixed with the class's simple name so that they stay distinct from other
         * entries in the bundle.
         */
        private val ARG_ROUTE_DISTANCE = "$TAG.route.distance"
        private val ARG_ROUTE_TIME = "$TAG.route.time"
        private val ARG_ROUTE_FINISH_TIME = "$TAG.route.time.finis"

        fun newInstance(
            distance: String,
            time: Int,
            finishTime: ZonedDateTime
        ): RouteInfoFragment = RouteInfoFragment().apply {
            arguments = bundleOf(
                ARG_ROUTE_DISTANCE.bundleTo(distance),
                ARG_ROUTE_TIME.bundleTo(time),
                ARG_ROUTE_FINISH_TIME.bundleTo(finishTime)
            )
        }
    }
}
