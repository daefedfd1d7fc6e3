/*
 * Shows the web section only for non-null info and renders that info as HTML text.
 */
package com.teldelor.demo.participant.profile

import androidx.core.view.isVisible
import com.teldelor.demo.tools.extension.setHtml

internal suspend fun PersonProfileInfoFragment.showWebInfo(info: String?) {
    with(binding.web) {
        container.isVisible = info != null
        text.setHtml(info)
    }
}
