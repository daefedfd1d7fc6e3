package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterableViewHolder
import java.time.ZonedDateTime

/**
 * Update of a row of a code that is no badge: a null field is unchanged.
 */
class AnyScannedPayload(
    updateColors: Boolean,
    val time: ZonedDateTime?,
    val text: String?,
    val showPlaceholder: Boolean?,
) : FilterableViewHolder.Payload(null, null, updateColors)
