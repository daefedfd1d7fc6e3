/*
 * Backs a scan list with three row kinds, chosen per item. Items with account info use
 * BadgeViewHolder. Items without it use AnyScannedViewHolder when sendProgress is AnyCode and
 * EmptyAccountBadgeViewHolder otherwise. The diff hooks work in stages: checkItemsTheSame pairs
 * rows by id and kind, checkContentsTheSame decides whether a paired row changed, and
 * changePayload builds a payload holding only the changed fields. onBindViewHolder does a full
 * bind and then pushes a complete payload. The two date formatters are built once and shared with
 * later adapters through DateTimePatterns.formatterMap.
 */
package com.teldelor.demo.barcode

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.BadgeEmptyListItemBinding
import com.teldelor.demo.databinding.BadgeListItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.demo.tools.utils.DateTimePatterns
import com.teldelor.demo.tools.utils.DetailAction
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DecimalStyle
import java.util.Locale

internal class ScannedListAdapter(
    list: List<FilterItemWrapper<ScanAccountDbModel>>?,
    private val isLeadCapture: Boolean,
    private val showPlaceholder: Boolean,
    private val showLogoInScanList: Boolean,
    private val showCategoryInScanList: Boolean,
    private val onDetail: (DetailAction<ScanAccountDbModel>) -> Unit,
    callback: () -> Unit = {},
): FilterableAdapter<ScanAccountDbModel>() {
    // Both formatters are assigned in init and handed to every holder created in
    // onCreateViewHolder.
    private val formatter: DateTimeFormatter
    private val formatterWithYear: DateTimeFormatter
    companion object {
        private val TAG = ScannedListAdapter::class.java.simpleName

        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val HasAccountViewType = 0
        private const val EmptyAccountViewType = 1
        private const val AnyScannedViewType = 2
    }

    // AnyCode is tested before accountInfo here. Each takeIf yields null when the value is
    // unchanged, so the holder touches only what moved. For example, a rescan that changes only
    // the time gives an AnyScannedPayload with time set and text null. updateColors is true only
    // when colorLastTime differs.
    override fun changePayload(
        oldItem: FilterItemWrapper<out ScanAccountDbModel>,
        newItem: FilterItemWrapper<out ScanAccountDbModel>,
    ): FilterableViewHolder.Payload = if (newItem.item.scan.sendProgress == ScanError.AnyCode) {
        val newTime = newItem.item.scan.time.takeIf { it != oldItem.item.scan.time }
        val newText = newItem.item.scan.barcode.takeIf { it != oldItem.item.scan.barcode }
        AnyScannedPayload(
            updateColors = oldItem.colorLastTime != newItem.colorLastTime,
            time = newTime,
            text = newText,
            showPlaceholder = newItem.showPlaceholder.takeIf { it != oldItem.showPlaceholder },
        )
    } else if (newItem.item.accountInfo == null) {
        val newTime = newItem.item.scan.time.takeIf { it != oldItem.item.scan.time }
        val newState = newItem.item.scan.sendProgress.takeIf { it != oldItem.item.scan.sendProgress }
        ScannedEmptyAccountPayload(
            updateColors = oldItem.colorLastTime != newItem.colorLastTime,
            time = newTime,
            scanError = newState,
            showPlaceholder = newItem.showPlaceholder.takeIf { it != oldItem.showPlaceholder },
        )
    } else {
        // Rows with account info get both wrappers, so the holder can compare them itself.
        ScannedPayload(
            old = oldItem,
            new = newItem,
            show = showPlaceholder,
        )
    }

    // A pair counts as unchanged only if the color stamp and all of these account, scan and
    // signature fields match. Fields not listed here, such as scan.time, are not compared.
    override fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out ScanAccountDbModel>,
        newItem: FilterItemWrapper<out ScanAccountDbModel>,
    ): Boolean {
        val old = oldItem.item
        val new = newItem.item
        return oldItem.colorLastTime == newItem.colorLastTime &&
        old.accountInfo?.title == new.accountInfo?.title &&
        old.accountInfo?.position == new.accountInfo?.position &&
        old.accountInfo?.companyname == new.accountInfo?.companyname &&
        old.scan.sendProgress == new.scan.sendProgress &&
        old.scan.barcode == new.scan.barcode &&
        old.scan.hot == new.scan.hot &&
        old.signature == new.signature &&
        old.account?.exhibitor?.exhibitor?.signature == new.account?.exhibitor?.exhibitor?.signature &&
        old.account?.roles == new.account?.roles &&
        old.isCoLocated == new.isCoLocated
    }

    // The view type depends on accountInfo and whether sendProgress is AnyCode. Requiring them to match keeps an item
    // that changes type from being rebound into a holder of the wrong type.
    override fun checkItemsTheSame(
        oldItem: FilterItemWrapper<out ScanAccountDbModel>,
        newItem: FilterItemWrapper<out ScanAccountDbModel>,
    ): Boolean = oldItem.item.id == newItem.item.id &&
        (oldItem.item.accountInfo != null) == (newItem.item.accountInfo != null) &&
        (oldItem.item.scan.sendProgress == ScanError.AnyCode) == (newItem.item.scan.sendProgress == ScanError.AnyCode)

    // Built with the initial list, which may be null, and the callback passed to the constructor.
    override val itemsHolder: ItemsHolder<ScanAccountDbModel> = ItemsHolder(
        adapter = this,
        loading = list,
        itemCallback = callback,
    )

    // getOrPut builds a formatter only when its key is missing. The time pattern, zone and locale
    // digits from that first build then stay in use by every adapter until the entry is replaced.
    init {
        // Formatters are cached in the shared map under this adapter's tag
        formatterWithYear = DateTimePatterns.formatterMap.getOrPut("$TAG.time.year") {
            val timePattern = DateTimePatterns.getTimePattern(EPApplication.epApp)
            val datePattern = DateTimePatterns.datePatternLong
            // The pattern is the long date pattern, a comma, then the time pattern. Digits follow
            // the default locale's DecimalStyle, and times are shown in the event's zone.
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .append(
                    DateTimeFormatter.ofPattern("$datePattern, $timePattern")
                        .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
                )
                .toFormatter()
                .withZone(AppDelegate.instance.eventZoneId)
        }
        formatter = DateTimePatterns.formatterMap.getOrPut("$TAG.time") {
            val timePattern = DateTimePatterns.getTimePattern(EPApplication.epApp)
            // The same as above but with the short date pattern. It is used for scans from the
            // current year.
            val datePattern = DateTimePatterns.datePatternShort
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .append(
                    DateTimeFormatter.ofPattern("$datePattern, $timePattern")
                        .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
                )
                .toFormatter()
                .withZone(AppDelegate.instance.eventZoneId)
        }
    }

    // Account info wins over AnyCode, so an item with account info always gets HasAccountViewType.
    override fun getItemViewType(position: Int): Int {
        val item = itemsHolder.current[position].item
        return if (item.accountInfo != null) {
            HasAccountViewType
        } else if (item.scan.sendProgress == ScanError.AnyCode) {
            AnyScannedViewType
        } else {
            EmptyAccountViewType
        }
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in ScanAccountDbModel>, position: Int) {
        val item = itemsHolder.current[position]
        holder.bind(item.item)

        // A full payload follows bind so every view is refreshed, not just the fields a diff would
        // carry.
        val payload = if (item.item.accountInfo == null) {
            ScannedEmptyAccountPayload(
                updateColors = true,
                time = item.item.scan.time,
                scanError = (if (item.item.scan.account != null) null else item.item.scan.sendProgress) ?: ScanError.NotFound,
                showPlaceholder = showPlaceholder,
            )
        } else {
            ScannedPayload(
                new = item,
                show = showPlaceholder,
            )
        }
        holder.handlePayload(
            payload = payload,
        )
    }

    // Each onDetail lambda looks up itemsHolder.current at click time, so it reports whatever item
    // now sits at that position. The two empty-account kinds share one layout but use different
    // holder classes.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<ScanAccountDbModel> = when (viewType) {
        HasAccountViewType -> {
            val binding = BadgeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BadgeViewHolder(
                binding = binding,
                isLeadCapture = isLeadCapture,
                showPlaceholder = showPlaceholder,
                formatter = formatter,
                formatterWithYear = formatterWithYear,
                onDetail = { position, views -> onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views)) },
                onFavorite = {},
                showLogoInScanList = showLogoInScanList,
                showCategoryInScanList = showCategoryInScanList,
            )
        }
        EmptyAccountViewType -> {
            val binding = BadgeEmptyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyAccountBadgeViewHolder(
                binding = binding,
                formatter = formatter,
                formatterWithYear = formatterWithYear,
                showPlaceholder = showPlaceholder,
                onDetail = { position, views -> onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views)) },
            )
        }
        AnyScannedViewType -> {
            val binding = BadgeEmptyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AnyScannedViewHolder(
                binding = binding,
                formatter = formatter,
                formatterWithYear = formatterWithYear,
                showPlaceholder = showPlaceholder,
                onDetail = { position, views -> onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views)) },
            )
        }
        else -> throw IllegalStateException("Wrong ViewType")
    }
}
