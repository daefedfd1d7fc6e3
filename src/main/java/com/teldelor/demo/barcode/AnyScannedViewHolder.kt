/*
 * List row for a scan whose code is shown as plain text. bind wraps the scan in an
 * AnyScannedPayload and sends it through handlePayload, the same path that later partial updates
 * take. handlePayload also accepts ScannedEmptyAccountPayload, from which it applies only the time
 * and the placeholder visibility. A null field in either payload leaves its view as it was.
 */
package com.teldelor.demo.barcode

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BadgeEmptyListItemBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Row of a scanned code that is no badge: it shows the code's text.
 */
internal class AnyScannedViewHolder(
    private val binding: BadgeEmptyListItemBinding,
    private val formatter: DateTimeFormatter,
    private val formatterWithYear: DateTimeFormatter,
    private val showPlaceholder: Boolean,
    onDetail: (position: Int, List<View>) -> Unit,
) : FilterableViewHolder<ScanAccountDbModel>(binding.root, { position, views -> onDetail(position, views.orEmpty()) }, {}) {

    // Runs once per holder: the icon is fixed to the barcode drawable, and the position and
    // progress views are hidden. Nothing in this class shows them again.
    init {
        binding.icon.setImageResource(R.drawable.ic_bnv_bar_code)
        binding.position.visibility = View.GONE
        binding.progress.visibility = View.GONE
    }

    override val clickableView: View = binding.container

    override fun onDetailAction(detail: Any?) {
    }

    private fun showTime(time: ZonedDateTime) {
        // Times in the current year use the short formatter and all others the one with a year.
        // For example, a scan from last year shows its year.
        binding.badgeTime.text =
            if (ZonedDateTime.now().year == time.year) formatter.format(time) else formatterWithYear.format(time)
    }

    override fun handlePayload(payload: Payload) {
        // The base class handles its shared part of every payload first. Payload types other than
        // the two below change nothing more here.
        super.handlePayload(payload)
        when (payload) {
            is AnyScannedPayload -> {
                payload.time?.also { showTime(it) }
                payload.text?.also { binding.title.text = it }
                payload.showPlaceholder?.also { binding.logoImage.visibility = if (it) View.VISIBLE else View.GONE }
            }
            is ScannedEmptyAccountPayload -> {
                payload.time?.also { showTime(it) }
                payload.showPlaceholder?.also { binding.logoImage.visibility = if (it) View.VISIBLE else View.GONE }
            }
        }
    }

    override fun updateColors() {
        super.updateColors()
        binding.title.setTextColor(ColorManager.color4)
        binding.badgeTime.setTextColor(ColorManager.color4)
    }

    override fun bind(item: ScanAccountDbModel) {
        super.bind(item)
        // A missing barcode becomes an empty string, so a recycled row's title is overwritten
        // rather than kept. updateColors is passed as true.
        handlePayload(AnyScannedPayload(true, item.scan.time, item.scan.barcode.orEmpty(), showPlaceholder))
    }
}
