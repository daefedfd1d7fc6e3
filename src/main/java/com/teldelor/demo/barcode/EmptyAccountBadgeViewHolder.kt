/*
 * Shows a scanned row that has no account info, formatting its scan time and mapping its send
 * state to a message, spinner and logo. The icon and title are fixed once in init. bind then
 * builds a full ScannedEmptyAccountPayload from the item and sends it through handlePayload. The
 * adapter uses that same handlePayload for partial updates, where a null field means "unchanged",
 * so each non-null field refreshes only its own views.
 */
package com.teldelor.demo.barcode

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BadgeEmptyListItemBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.scanstore.ScanError
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The detail callback given to the base class hands onDetail an empty list when the base passes
 * null views, so callers always get a non-null list.
 */
internal class EmptyAccountBadgeViewHolder(
    private val binding: BadgeEmptyListItemBinding,
    private val formatter: DateTimeFormatter,
    private val formatterWithYear: DateTimeFormatter,
    private val showPlaceholder: Boolean,
    onDetail: (position: Int, List<View>) -> Unit,
) : FilterableViewHolder<ScanAccountDbModel>(binding.root, { position, views -> onDetail(position, views.orEmpty()) }, {}) {

    companion object {
        private val TAG = BadgeViewHolder::class.java.simpleName
    }

    override fun handlePayload(payload: Payload) {
        super.handlePayload(payload)
        when(payload) {
            is ScannedEmptyAccountPayload -> {
                // A null time leaves the current text in place. A time in the current calendar
                // year uses the shorter formatter, and one from any other year uses the
                // year-bearing one.
                payload.time?.also {
                    binding.badgeTime.text =
                        if (ZonedDateTime.now().year == it.year) {
                            formatter.format(it)
                        } else {
                            formatterWithYear.format(it)
                        }
                }
                payload.scanError?.also { error ->
                    val errorText = when (error) {
                        // Every state but InternetConnection shows the wrong-QR-code text,
                        // InProgress and Success included.
                        ScanError.InProgress,
                        ScanError.Success,
                        ScanError.NotFound,
                        ScanError.AnyCode,
                        -> R.string.wrong_qr_code
                        ScanError.InternetConnection -> R.string.scan_error_no_internet
                    }
                    binding.position.visibility = View.VISIBLE
                    binding.position.setText(errorText)
                    // The spinner shows only for InProgress and is hidden for every other state.
                    binding.progress.visibility = if (error == ScanError.InProgress) View.VISIBLE else View.GONE
                }

                // The showPlaceholder flag toggles logoImage.
                payload.showPlaceholder?.also {
                    binding.logoImage.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    // The icon and title are the same for every item, so they are set once per holder rather than
    // on each bind.
    init {
        binding.icon.setImageResource(R.drawable.ic_platform_avatar)
        binding.title.setText(R.string.scanned_successfully_scanned)
    }

    override val clickableView: View = binding.container

    override fun onDetailAction(view: Any?) {

    }

    override fun updateColors() {
        super.updateColors()
        // The title and time share color 4, and the position line uses color 5.
        binding.title.setTextColor(ColorManager.getColor4())
        binding.position.setTextColor(ColorManager.getColor5())
        binding.badgeTime.setTextColor(ColorManager.getColor4())
    }

    // This builds a payload from the item so a fresh bind takes the same code path as a diff
    // update. If the item's time or send progress is null, that view keeps what an earlier item
    // left on it.
    override fun bind(item: ScanAccountDbModel) {
        super.bind(item)

        handlePayload(
            payload = ScannedEmptyAccountPayload(
                updateColors = true,
                time = item.scan.time,
                scanError = item.scan.sendProgress,
                showPlaceholder = showPlaceholder,
            ),
        )
    }
}
