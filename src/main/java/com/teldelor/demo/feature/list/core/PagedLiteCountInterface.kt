package com.teldelor.demo.feature.list.core

import androidx.fragment.app.Fragment

/**
 * Told by an embedded (lite) list whether it is empty, so the screen holding it can hide its
 * section.
 */
interface PagedLiteCountInterface {
    fun onChangeEmptyState(fragment: Fragment, isEmpty: Boolean)
}
