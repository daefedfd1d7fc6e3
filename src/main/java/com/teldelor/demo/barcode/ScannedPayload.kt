package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * Update of a row with account info: the holder compares old and new itself (old is null on a full bind).
 */
class ScannedPayload(
    val old: FilterItemWrapper<out ScanAccountDbModel>? = null,
    val new: FilterItemWrapper<out ScanAccountDbModel>,
    val show: Boolean,
) : FilterableViewHolder.Payload(null, null, old == null || old.colorLastTime != new.colorLastTime)
