/*
 * Suspend callback that picks which schedule controls are shown for the given state, then sets the
 * content's bottom padding to match.
 */
package com.teldelor.demo.session

import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setHidden

internal class SessionProfileScheduleAction(private val binding: ActivitySessionProfileBinding) : suspend (ScheduleActionState) -> Unit {
    override suspend fun invoke(state: ScheduleActionState) {
        // Each branch returns the bottom padding: 88 dp converted to pixels while the action
        // container shows, 0 when it is hidden.
        val paddingSize = when (state) {
            ScheduleActionState.Schedule -> {
                binding.scheduleActionContainer.setHidden(false)
                binding.starButtonGroup.setHidden(false)
                binding.basketButton.setHidden(true)
                88.dpToPx
            }

            ScheduleActionState.Basket -> {
                binding.scheduleActionContainer.setHidden(false)
                binding.starButtonGroup.setHidden(true)
                binding.basketButton.setHidden(false)
                88.dpToPx
            }

            // Only the container is hidden here; the star group and basket button keep their last
            // visibility inside it.
            ScheduleActionState.Hide -> {
                binding.scheduleActionContainer.setHidden(true)
                0
            }

            else -> 88.dpToPx
        }
        // Only the bottom padding is set, and left, top and right are reset to zero.
        binding.sessionContentWrap.setPadding(0, 0, 0, paddingSize)
    }
}
