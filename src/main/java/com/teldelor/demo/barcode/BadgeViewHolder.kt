/*
 * List row for a scan that has account data. All drawing happens in handlePayload and is driven
 * only by ScannedPayload. Text fields are rewritten only when old is null, which means a full
 * bind, or when that value differs between old and new. The stars, progress, co-location mark and
 * the logo, category and image containers are recomputed on every payload. Any other payload type
 * gets only the base class handling.
 */
package com.teldelor.demo.barcode

import android.view.View
import com.teldelor.demo.databinding.BadgeListItemBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.scanstore.ScanError
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Row of a scan whose account is known: name, position, company, scan time and, for lead capture,
 * the lead's stars.
 */
internal class BadgeViewHolder(
    private val binding: BadgeListItemBinding,
    private val isLeadCapture: Boolean,
    private val showPlaceholder: Boolean,
    private val formatter: DateTimeFormatter,
    private val formatterWithYear: DateTimeFormatter,
    onDetail: (position: Int, List<View>) -> Unit,
    onFavorite: (Int) -> Unit,
    private val showLogoInScanList: Boolean,
    private val showCategoryInScanList: Boolean,
) : FilterableViewHolder<ScanAccountDbModel>(binding.root, { position, views -> onDetail(position, views.orEmpty()) }, onFavorite) {

    // The five stars in display order. Star i is lit when i is below the scan's rating.
    private val stars = listOf(binding.star01, binding.star02, binding.star03, binding.star04, binding.star05)

    override val clickableView: View = binding.container
    override val logoContainer = binding.logoContainer
    override val imageViewContainer: View = binding.imageWrap

    override fun onDetailAction(detail: Any?) {
    }

    override fun handlePayload(payload: Payload) {
        super.handlePayload(payload)
        if (payload !is ScannedPayload) return
        val old = payload.old?.item
        val item = payload.new.item
        val info = item.accountInfo
        // Comparing with the old item skips writes that would not change the text.
        if (old == null || old.accountInfo?.title != info?.title) binding.title.text = info?.title
        if (old == null || old.accountInfo?.position != info?.position) {
            binding.position.text = info?.position
            // A null or empty position hides the view, so the row leaves no blank line for it.
            binding.position.visibility = if (info?.position.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Same rule as position: the company line is hidden when it is null or empty.
        if (old == null || old.accountInfo?.companyname != info?.companyname) {
            binding.company.text = info?.companyname
            binding.company.visibility = if (info?.companyname.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        if (old == null || old.scan.time != item.scan.time) {
            val time = item.scan.time
            binding.badgeTime.text =
                if (ZonedDateTime.now().year == time.year) formatter.format(time) else formatterWithYear.format(time)
        }
        binding.starContainer.visibility = if (isLeadCapture) View.VISIBLE else View.GONE
        // For example, hot = 3 lights star01 to star03 and turns off the other two. Values of 5 or
        // more light all five, and 0 or less lights none.
        stars.forEachIndexed { index, star -> star.isActivated = index < item.scan.hot }
        // The progress indicator is shown only while sending this scan is still in progress.
        binding.progress.visibility = if (item.scan.sendProgress == ScanError.InProgress) View.VISIBLE else View.GONE
        binding.colocated.visibility = if (item.isCoLocated) View.VISIBLE else View.GONE
        binding.exhibitorImgContainer.visibility = if (showLogoInScanList) View.VISIBLE else View.GONE
        binding.accountRoles.visibility = if (showCategoryInScanList) View.VISIBLE else View.GONE
        // The image wrap shows when this payload asks for it or when placeholders are enabled for
        // the whole list.
        binding.imageWrap.visibility = if (payload.show || showPlaceholder) View.VISIBLE else View.GONE
    }

    override fun updateColors() {
        super.updateColors()
        binding.title.setTextColor(ColorManager.color4)
        binding.position.setTextColor(ColorManager.color5)
        binding.company.setTextColor(ColorManager.color5)
        binding.badgeTime.setTextColor(ColorManager.color4)
    }
}
