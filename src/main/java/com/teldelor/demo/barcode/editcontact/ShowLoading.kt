/*
 * Toggles the progress bar and blocks clicks on the top container while loading.
 */
package com.teldelor.demo.barcode.editcontact

import android.view.View

internal suspend fun showLoading(activity: EditContactActivity, loading: Boolean) {
    activity.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    activity.binding.containerTop.isClickable = !loading
}
