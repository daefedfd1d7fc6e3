/*
 * Shows the outcome of a calendar sync. It reads a calendar and a success flag from its navigation
 * arguments in onCreate, then in onViewCreated shows one of two included layouts and wires their
 * buttons. The success view can open the device calendar app at the current time for a Google
 * calendar, or a fixed web calendar address for any other type. Both views can close the activity,
 * and the failure view can go back to try again.
 */
package com.teldelor.demo.schedule.calendar.fragments

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldelor.demo.R
import com.teldelor.demo.core.fragment.BaseBindingFragment
import com.teldelor.demo.databinding.FragmentSyncCalendarResultBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.schedule.calendar.CalendarType
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

class SyncCalendarResultFragment : BaseBindingFragment<FragmentSyncCalendarResultBinding>() {

    private val args: SyncCalendarResultFragmentArgs by navArgs()

    private var isSuccess = false
    /**
     * Set in loadArgs during onCreate, which runs before onViewCreated, so handleUiState and the
     * button handlers always find it initialized.
     */
    private lateinit var calendar: CalendarModel

    /**
     * Shared by the back buttons of both views. It finishes the whole host activity instead of
     * popping one screen.
     */
    private val onScheduleGoListener = View.OnClickListener {
        activity?.finish()
    }

    /**
     * Exactly one of the two included roots is left visible.
     */
    private fun handleUiState() {
        if (isSuccess) {
            binding.syncNoSuccess.root.gone()
            binding.syncSuccess.setCalendarName(calendar.calendarName)
            // Only GOOGLE gives true; every other calendar type gives false.
            binding.syncSuccess.setIsGoogle(calendar.calendarType == CalendarType.GOOGLE)
            binding.syncSuccess.root.visible()

        } else {
            binding.syncNoSuccess.root.visible()
            binding.syncSuccess.root.gone()
        }
    }

    private fun initListeners() {

        binding.syncNoSuccess.backToScheduleBtn.setOnSingleClickListener(
            onScheduleGoListener
        )

        // Returns to the previous destination, the calendar list when this screen was reached
        // through SelectCalendarFragment's action, so another calendar can be chosen.
        binding.syncNoSuccess.tryAgainBtn.setOnSingleClickListener {
            findNavController().popBackStack()
        }

        binding.syncSuccess.goToCalendarBtn.setOnSingleClickListener {

            if(calendar.calendarType == CalendarType.GOOGLE){

                // Builds the calendar provider's time URI, for example current millis 5000 gives
                // the CalendarContract content URI followed by /time/5000, which calendar apps
                // open at that moment.
                val builder: Uri.Builder = CalendarContract.CONTENT_URI
                    .buildUpon()
                builder.appendPath("time")
                val millis: Long = System.currentTimeMillis()
                ContentUris.appendId(builder, millis)

                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(builder.build())

                startActivity(intent)

            }else{

                // Any type other than GOOGLE, NONE included, opens this fixed address in whatever
                // app handles web links.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://outlook.live.com/calendar"))
                startActivity(browserIntent)

            }


        }

        binding.syncSuccess.backToScheduleBtn.setOnSingleClickListener(
            onScheduleGoListener
        )

    }

    private fun loadArgs() {
        isSuccess = args.isSuccess
        calendar = args.calendar
    }

    override val layoutId: Int = R.layout.fragment_sync_calendar_result

    /**
     * Arguments are read here, before any view exists, so the fields are ready when onViewCreated
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleUiState()
        initListeners()
    }

    override fun updateColors() {
        super.updateColors()
        binding.syncSuccess.noSuccessTitle.setTextColor(ColorManager.color4)
        binding.syncSuccess.noSuccessDescription.setTextColor(ColorManager.color5)
        binding.syncNoSuccess.noSuccessTitle.setTextColor(ColorManager.color4)
        binding.syncNoSuccess.noSuccessDescription.setTextColor(ColorManager.color5)
        // Only the main action button of each view takes the accent color.
        binding.syncSuccess.backToScheduleBtn.setBackgroundColor(ColorManager.color1)
        binding.syncNoSuccess.tryAgainBtn.setBackgroundColor(ColorManager.color1)
    }

}
