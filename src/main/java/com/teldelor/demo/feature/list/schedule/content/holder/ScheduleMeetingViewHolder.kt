/*
 * Renders a meeting card in the schedule list by applying a payload to the bound views.
 * handlePayload acts only on a ScheduleMeetingPayload and updates each part whose field is
 * non-null. Those parts are the times (through a lazily built formatter tied to the time views),
 * the location line, the title, the header colors, the two participant rows and the text colors.
 * The order of steps matters, because the colors block runs last and overrides the title color set
 * from the background.
 */
package com.teldelor.demo.feature.list.schedule.content.holder

import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ScheduleMeetingItemBinding
import com.teldelor.demo.feature.list.schedule.content.CalendarViewHolder
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.ui.inflateSessionMemberContainer
import com.teldelor.libraries.utils.extension.getFrontColor

class ScheduleMeetingViewHolder(
    private val binding: ScheduleMeetingItemBinding,
    onItemSelect: (Int) -> Unit
) : CalendarViewHolder(binding.root, onItemSelect) {
    /**
     * Built on first use and then reused for every later payload. The same view fills both the
     * title and wrap roles for each time line, and the same view fills both alert roles. Event
     * times use AppDelegate's zone and show no offset.
     */
    private val formatter: SessionDateTimeFormatter by lazy {
        SessionDateTimeFormatter {
            zoneId = AppDelegate.instance.eventZoneId
            timeTitle = binding.scheduleTimeContainer.timeTitle
            timeWrap = binding.scheduleTimeContainer.timeTitle
            timeLocalTitle = binding.scheduleTimeContainer.timeLocalTitle
            timeLocalWrap = binding.scheduleTimeContainer.timeLocalTitle
            zoneTextPattern = R.string.schedule_time_event_time
            zoneLocalTextPattern = R.string.schedule_time_local_time
            useOffset = false
            alertDateTitle = binding.scheduleTimeContainer.dayAlertText
            alertDateWrapView = binding.scheduleTimeContainer.dayAlertText
        }
    }

    /**
     * Read once from resources and shared by both participant rows as the card size.
     */
    private val exhibitorLogoSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.schedule_card_exhibitor_logo_size)
    }

    /**
     * Pixel size passed to both participant rows as placeholderTextSize.
     */
    private val placeholderTextSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.text_size_micro)
    }

    override fun handlePayload(payload: Any?) {
        // Created on every call, even when the payload is not a ScheduleMeetingPayload.
        val inflater = LayoutInflater.from(itemView.context)
        when(payload) {
            is ScheduleMeetingPayload -> {
                payload.timeContainer?.apply {
                    formatter.format(start, end)
                }
                payload.location?.apply {
                    // Null and empty parts are dropped before joining. For example, an online
                    // meeting with sector "A" and an empty hall gives "<online room text> / A". If
                    // nothing remains, the result is empty and the location view is hidden.
                    listOfNotNull(
                        if(isOnline || isHybrid) binding.root.context.getString(R.string.session_location_online_room) else null,
                        sector?.ifEmpty { null },
                        hall?.ifEmpty { null }
                    ).joinToString(separator = " / ").let {
                        binding.scheduleTimeContainer.locationTitle.text = it
                        binding.scheduleTimeContainer.locationTitle.isVisible = it.isNotEmpty()
                    }
                }
                payload.title?.let {
                    binding.titleTv.text = it
                }
                // Assigned on every matched payload, unlike the other fields, which are skipped
                // when null.
                binding.allParticipantsTv.text = payload.allParticipants
                payload.backgroundColor?.let {
                    binding.headerWrapper.setBackgroundColor(it)
                    // The foreground color comes from the background through getFrontColor. The
                    // same color also tints the compound drawables, so icons match their text.
                    val fontTextColor = it.getFrontColor()
                    binding.titleTv.setTextColor(fontTextColor)
                    binding.scheduleTimeContainer.timeLocalTitle.setTextColor(fontTextColor)
                    TextViewCompat.setCompoundDrawableTintList(binding.scheduleTimeContainer.timeLocalTitle, ColorStateList.valueOf(fontTextColor))
                    binding.scheduleTimeContainer.timeTitle.setTextColor(fontTextColor)
                    TextViewCompat.setCompoundDrawableTintList(binding.scheduleTimeContainer.timeTitle, ColorStateList.valueOf(fontTextColor))
                    binding.scheduleTimeContainer.locationTitle.setTextColor(fontTextColor)
                    TextViewCompat.setCompoundDrawableTintList(binding.scheduleTimeContainer.locationTitle, ColorStateList.valueOf(fontTextColor))
                }
                payload.participantsYourSide?.let {
                    // Visibility follows the Boolean returned by inflateSessionMemberContainer.
                    // With presetItemsCount 0, only the given members are passed.
                    binding.participantsYourContainer.isVisible = binding.participantsYourList.inflateSessionMemberContainer(
                        inflater = inflater,
                        members =  it,
                        presetItemsCount = 0,
                        cardSize = exhibitorLogoSize,
                        placeholderTextSize = placeholderTextSize
                    )
                }
                payload.participantsOtherSide?.let {
                    binding.participantsOtherContainer.isVisible = binding.participantsOtherList.inflateSessionMemberContainer(
                        inflater = inflater,
                        members = it,
                        presetItemsCount = 0,
                        cardSize = exhibitorLogoSize,
                        placeholderTextSize = placeholderTextSize
                    )
                }
                // Because this block runs after the background block, textPrimary replaces the
                // title's front color when both are present. The time and location views keep the
                // front color.
                payload.colors?.apply {
                    binding.participantsYourTitle.setTextColor(textSecondary)
                    binding.participantsOtherTitle.setTextColor(textSecondary)

                    binding.titleTv.setTextColor(textPrimary)
                }
            }
        }
    }
}
