package com.teldelor.demo.schedule.calendar

import android.os.Bundle
import androidx.activity.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseActivity
import com.teldelor.demo.databinding.ActivitySyncToCalendarBinding
import com.teldelor.demo.ui.activityBinding

/**
 * Hosts the calendar sync screens (calendar choice, then the result); they share its view model.
 */
class SyncToCalendarActivity : BaseActivity() {

    private val binding by activityBinding<ActivitySyncToCalendarBinding>(R.layout.activity_sync_to_calendar)

    val viewModel: SyncToCalendarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
    }
}
