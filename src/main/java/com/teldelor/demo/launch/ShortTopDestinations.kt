/*
 * Gives the smaller top-level set, made up of only event selection and download.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.R

private object ShortTopDestinations : () -> Set<Int> {
    override fun invoke(): Set<Int> {
        return setOf(
            R.id.launchEventSelectionFragment,
            R.id.launchDownloadFragment
        )
    }
}
