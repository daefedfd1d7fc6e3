/*
 * Declares how callers request the BM account list and start a background refresh.
 */
package com.teldelor.demo.tools.repository

import androidx.annotation.UiThread
import com.teldelor.demo.tools.db.entity.helpers.BMAccount

interface BMRequestRepository {
    @UiThread
    fun bmAccountList(callback: (success: Boolean, list: List<BMAccount>?) -> Unit)
    fun fetchData()
}
