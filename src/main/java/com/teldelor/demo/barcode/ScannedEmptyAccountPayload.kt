package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.scanstore.ScanError
import java.time.ZonedDateTime

/**
 * Update of a row without account: a null field is unchanged.
 */
class ScannedEmptyAccountPayload(
    updateColors: Boolean,
    val time: ZonedDateTime?,
    val scanError: ScanError?,
    val showPlaceholder: Boolean?,
) : FilterableViewHolder.Payload(null, null, updateColors)
