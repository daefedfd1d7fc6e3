/*
 * Binds one schedule session card from a payload that may fill only some of its parts.
 * handlePayload casts the payload to ScheduleSessionPayload and then works through exhibitor data,
 * time, location, header colour, speakers, moderators, sponsors and section title colours in that
 * order. Each part is touched only when its field is non-null, so a missing field leaves what an
 * earlier bind put on screen. The lazy formatter and the cached sizes and strings are read from
 * this holder's own views and context, and then reused on later binds.
 */
package com.teldelor.demo.feature.list.schedule.content.holder

import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ScheduleSessionItemBinding
import com.teldelor.demo.feature.list.schedule.content.CalendarViewHolder
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.ui.inflateSessionMemberContainer
import com.teldelor.demo.ui.inflateSessionSponsorsContainer
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.getFrontColor

class ScheduleSessionViewHolder(
    val binding: ScheduleSessionItemBinding,
    onItemSelect: (Int) -> Unit
) : CalendarViewHolder(binding.root, onItemSelect) {

    /**
     * The formatter is built on first use and then writes into the time and day-alert views of
     * this same binding on every later bind. useOffset is false, so the zone text patterns are
     * given no offset.
     */
    private val formatter by lazy {
        SessionDateTimeFormatter {
            zoneId = AppDelegate.getInstance().eventZoneId
            timeTitle = binding.scheduleTimeContainer.timeTitle
            timeWrap = binding.scheduleTimeContainer.timeTitle
            timeLocalTitle = binding.scheduleTimeContainer.timeLocalTitle
            timeLocalWrap = binding.scheduleTimeContainer.timeLocalTitle
            zoneTextPattern = R.string.schedule_time_event_time
            zoneLocalTextPattern = R.string.schedule_time_local_time
            useOffset = false
            //full date switcher
            alertDateTitle = binding.scheduleTimeContainer.dayAlertText
            alertDateWrapView = binding.scheduleTimeContainer.dayAlertText
        }
    }

    /**
     * This one size is used for the exhibitor contacts, speaker and moderator avatars and for the
     * sponsor logos.
     */
    private val exhibitorLogoSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.schedule_card_exhibitor_logo_size)
    }

    private val locationOnlineRoomText by lazy {
        itemView.context.getString(R.string.session_location_online_room)
    }

    private val placeholderTextSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.text_size_micro)
    }

    override fun handlePayload(item: Any?) {
        val inflater = LayoutInflater.from(itemView.context)
        // A payload of any other type is ignored, and the card keeps what it already shows.
        val data = (item as? ScheduleSessionPayload) ?: return
        //exhibitor
        when (data) {
            is ScheduleExhibitorEventPayload -> {
                binding.exhibitorContainer.isVisible = true
                // An empty title or location sets the text but hides the view, while a null one
                // leaves the view as it was.
                data.exhibitorTitle?.let {
                    binding.exhibitorTitleTv.text = it
                    binding.exhibitorTitleTv.isVisible = it.isNotEmpty()
                }
                data.exhibitorLocation?.let {
                    binding.exhibitorLocation.text = it
                    binding.exhibitorLocation.isVisible = it.isNotEmpty()
                }
                data.exhibitorLogoContainer?.let {
                    // The logo wrapper is shown or hidden in a callback, depending on whether a
                    // source was resolved.
                    binding.exhibitorLogo.setImageSource(it) { source ->
                        binding.exhibitorLogoWrapper.isVisible = source != null
                    }
                }
                data.contacts?.let {
                    // The container's visibility comes from the helper's Boolean result. Contacts
                    // pass 12 as the third argument, where speakers and moderators pass 4.
                    binding.contactsContainer.isVisible = binding.contactsList.inflateSessionMemberContainer(
                        inflater,
                        it,
                        12,
                        exhibitorLogoSize,
                        placeholderTextSize
                    )
                }
            }
            else -> {
                // no exhibitor data: hide the exhibitor block
                binding.exhibitorContainer.isVisible = false
            }
        }
        //time data
        data.timeContainer?.let {
            formatter.format(it.start, it.end)
        }
        data.location?.let {
            // Only the non-null, non-empty parts are joined. For example, an online session with
            // sector "B2" and an empty hall gives the online room text + " / B2". An in-person
            // session with no sector or hall gives "", and the title is then hidden.
            val makeLocationTitle = listOfNotNull(
                if (it.isOnline || it.isHybrid) locationOnlineRoomText else null,
                it.sector?.takeIf { value -> value.isNotEmpty() },
                it.hall?.takeIf { value -> value.isNotEmpty() }
            ).joinToString(" / ")
            binding.scheduleTimeContainer.locationTitle.text = makeLocationTitle
            binding.scheduleTimeContainer.locationTitle.isVisible = makeLocationTitle.isNotEmpty()
        }
        //header data
        data.title?.let {
            binding.titleTv.text = it
        }
        data.backgroundColor?.let { colorInt ->
            binding.headerWrapper.setBackgroundColor(colorInt)
            // getFrontColor picks one text colour to contrast with the header background. The
            // title, the exhibitor title and the three time and location labels all use it, and
            // their compound drawables are tinted to match.
            val textColor = colorInt.getFrontColor()
            binding.titleTv.setTextColor(textColor)
            binding.exhibitorTitleTv.setTextColor(textColor)
            binding.scheduleTimeContainer.timeLocalTitle.setTextColor(textColor)
            val tintList = ColorStateList.valueOf(textColor)
            TextViewCompat.setCompoundDrawableTintList(binding.scheduleTimeContainer.timeLocalTitle, tintList)
            binding.scheduleTimeContainer.timeTitle.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(binding.scheduleTimeContainer.timeTitle, tintList)
            binding.scheduleTimeContainer.locationTitle.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(binding.scheduleTimeContainer.locationTitle, tintList)
        }
        //speakers
        data.speakers?.let {
            binding.speakersContainer.isVisible = binding.speakersList.inflateSessionMemberContainer(
                inflater,
                it,
                4,
                exhibitorLogoSize,
                placeholderTextSize
            )
        }
        //moderators
        data.moderators?.let {
            binding.moderatorsContainer.isVisible = binding.moderatorsList.inflateSessionMemberContainer(
                inflater,
                it,
                4,
                exhibitorLogoSize,
                placeholderTextSize
            )
        }
        //sponsors
        data.sponsors?.let {
            // The sponsor click handler does nothing here. 4.dpToPx turns 4 dp into pixels for
            // this call.
            binding.sponsorsContainer.isVisible = binding.sponsorsList.inflateSessionSponsorsContainer(
                inflater,
                it,
                {},
                4.dpToPx,
                exhibitorLogoSize
            )
        }
        //color apply
        data.colors?.let {
            // Only the section titles take the palette's secondary text colour. The lists under
            // them keep their own colours.
            binding.speakersTitle.setTextColor(it.textSecondary)
            binding.moderatorsTitle.setTextColor(it.textSecondary)
            binding.sponsorsTitle.setTextColor(it.textSecondary)
            binding.contactsTitle.setTextColor(it.textSecondary)
        }
    }

}
