/*
 * Renders one session row in a RecyclerView list: title, optional logo, date and time block, and a
 * colored track badge. The constructor sets text colors once and routes clicks on the content view
 * to the callback with the row's adapter position. bind then fills the views from each model, and
 * the same views are reused for every later model. Date and time views are handed to a lazily
 * built formatter, which is created on the first bind and kept for the holder's lifetime.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.graphics.Color

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.StandSessionItemListBinding
import com.teldelor.demo.floorplan.expofp.model.SessionModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

class SessionViewHolder(
    val binding: StandSessionItemListBinding,
    onSelect: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder, so the event zone id is read at first use and later changes to it are
     * not picked up.
     */
    private val formatter by lazy {
        SessionDateTimeFormatter {
            zoneId = AppDelegate.instance.eventZoneId
            this.dateTitle = binding.dateTitle
            this.dateWrap = binding.dateWrap
            this.timeTitle = binding.timeTitle
            this.timeWrap = binding.timeWrap
            this.timeLocalTitle = binding.timeLocalTitle
            this.timeLocalWrap = binding.timeLocalWrap
            this.alertDateTitle = binding.dayAlertText
            this.alertDateWrapView = binding.dayAlertContainer
        }
    }

    init {
        // Colors are read from ColorManager when the holder is created, so rows keep the palette
        // current at that moment.
        val config =
            ColorsConfig(
                ColorManager.textPrimary,
                ColorManager.textSecondary,
                ColorManager.brand1,
                ColorManager.onBrand1
            )

        binding.sessionTitle.setTextColor(ColorManager.textPrimary)

        binding.content.setOnSingleClickListener {
            val position = this.absoluteAdapterPosition
            // The position is NO_POSITION when the holder is no longer bound to an adapter item,
            // and such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onSelect(position)
            }
        }

        binding.sessionTitle.setTextColor(config.textPrimary)

        binding.dateIcon.setTextColor(config.textPrimary)
        binding.dateTitle.setTextColor(config.textPrimary)
        binding.timeIcon.setTextColor(config.textPrimary)
        binding.timeTitle.setTextColor(config.textPrimary)
        binding.timeLocalIcon.setTextColor(config.textPrimary)
        binding.timeLocalTitle.setTextColor(config.textPrimary)
        binding.locationIcon.setTextColor(config.textPrimary)
        binding.locationTitle.setTextColor(config.textPrimary)
        binding.typeIcon.setTextColor(config.textPrimary)
        binding.typeText.setTextColor(config.textPrimary)
    }

    fun bind(model: SessionModel) {
        val binding = this.binding
        binding.sessionTitle.setHtml(model.title)
        // The holder is recycled, so the previous row's logo must be cleared and hidden before
        // loading, or it would show on this row.
        binding.logoImage.setImageDrawable(null)
        binding.logoImage.isVisible = false

        // With a null or empty logo the view stays cleared and hidden.
        if (!model.imageInfo.logo.isNullOrEmpty()) {
            // The logo is only shown once an image has actually been loaded
            binding.logoImage.setImageSource(
                model.imageInfo.imageBucket,
                ImaginableImpl(
                    photo = model.imageInfo.logo,
                    imageBucket = model.imageInfo.imageBucket ?: "",
                    showPlaceholder = model.imageInfo.showPlaceholder
                ),
                false
            ) { drawable ->
                if (drawable != null) {
                    binding.logoImage.isVisible = true
                }
            }
        }

        // The formatter fills the date, time, local time and alert views from the start and end
        // values.
        formatter.format(startDateIn = model.time.start, endDateIn = model.time.end)

        binding.trackTitle.setHtml(model.track)
        val trackColor = model.trackColor
        binding.trackWrapView.setCardBackgroundColor(trackColor)
        // Dark track colors get white text and all others get black, to keep the title readable on
        // the badge.
        val isDark = ColorManager.isColorDark(trackColor)
        binding.trackTitle.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
    }
}
