package com.teldelor.demo.meeting.wizard

import android.util.Log

internal fun MeetingWizardViewModel.applySelectedProducts(id: Long, list: List<Long>) {
    Log.d(MeetingWizardViewModel.TAG, "selectedProductsForMeeting(id: $id) collect -> list: $list")
    // Assigned before the updates run, so both read this list.
    selectedProducts = list
    updateProductsOwn()
    updateProductsOther()
}
