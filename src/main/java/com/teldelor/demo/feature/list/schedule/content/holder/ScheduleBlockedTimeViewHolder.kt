/*
 * Binds a blocked-time calendar row from a ScheduleBlockedTimePayload passed to handlePayload.
 * Each payload field is applied only when it is non-null, so a partial payload leaves the other
 * views as they were. A lazily built SessionDateTimeFormatter writes the event and local times
 * into the shared time container. Dimensions read on first use size the team member list. The
 * creating account decides whether the avatar or the exhibitor block is shown, and a background
 * color recolors the card together with its text and icons.
 */
package com.teldelor.demo.feature.list.schedule.content.holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ScheduleBlockedTimeItemBinding
import com.teldelor.demo.feature.list.schedule.content.CalendarViewHolder
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.ui.inflateSessionMemberContainer
import com.teldelor.libraries.utils.extension.getFrontColor

class ScheduleBlockedTimeViewHolder(
    val binding: ScheduleBlockedTimeItemBinding,
    onItemSelect: (Int) -> Unit
) : CalendarViewHolder(binding.root, onItemSelect) {

    /**
     * Built on first access, so the event zone id is read when the first time container arrives,
     * not when the holder is created.
     */
    private val formatter by lazy {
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
     * Both sizes are read from resources once, the first time team members are bound, and are then
     * reused on every rebind.
     */
    private val exhibitorLogoSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.schedule_card_exhibitor_logo_size)
    }
    private val placeholderTextSize by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.text_size_micro)
    }

    init {
        // The location title is hidden once here and is never made visible again by this holder.
        binding.scheduleTimeContainer.locationTitle.isVisible = false
    }

    override fun handlePayload(payload: Any?) {
        val context = this.itemView.context
        val layoutInflater = LayoutInflater.from(context)

        // A null payload or one of any other type is ignored, which leaves the row unchanged.
        val data = payload as? ScheduleBlockedTimePayload
        data?.let {
            it.title?.let { binding.titleTv.text = it }
            it.timeContainer?.let { container -> formatter.format(container.start, container.end) }
            // The container's visibility follows the boolean that inflateSessionMemberContainer
            // returns.
            it.teamMembers?.let { tm ->
                binding.teamMembersContainer.isVisible = binding.teamMembersList.inflateSessionMemberContainer(
                    layoutInflater,
                    tm,
                    0,
                    exhibitorLogoSize,
                    placeholderTextSize
                )
            }

            // This step runs after the team members are bound, so a person account hides the team
            // member container even when the step above has just shown it.
            data.createdByAccount?.also { account ->
                if (account.isPerson) {
                    binding.imageWrap.isVisible = true
                    binding.exhibitorContainer.isVisible = false
                    binding.teamMembersContainer.isVisible = false

                    binding.image.setImageSource(
                        prefix = account.imageBucket,
                        model = account,
                        showPlaceholder = account.showPlaceholder
                    )
                } else {
                    binding.imageWrap.isVisible = false
                    binding.exhibitorContainer.isVisible = true

                    binding.exhibitorLogo.setImageSource(
                        prefix = account.imageBucket,
                        model = account,
                        showPlaceholder = account.showPlaceholder
                    )

                    binding.exhibitorTitleTv.text = account.title
                }
            }

            // The color is converted with toInt first. getFrontColor then derives one foreground
            // color from it, which is applied to the title, the creator label, both time lines
            // including their drawable tints, and the exhibitor name.
            data.backgroundColor?.toInt()?.also { backgroundColor ->
                binding.blockedTimeWrapper.setCardBackgroundColor(backgroundColor)
                val frontColor = backgroundColor.getFrontColor()

                binding.titleTv.setTextColor(frontColor)
                binding.createdByTitle.setTextColor(frontColor)
                binding.scheduleTimeContainer.timeLocalTitle.apply {
                    setTextColor(frontColor)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(frontColor))
                }
                binding.scheduleTimeContainer.timeTitle.apply {
                    setTextColor(frontColor)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(frontColor))
                }
                binding.exhibitorTitleTv.setTextColor(frontColor)
            }
        }
    }
}
