/*
 * Lists the five launch fragments that count as top level on the login path, so the action bar
 * shows no Up arrow on them.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.R

private object LoginTopDestinations : () -> Set<Int> {
    override fun invoke(): Set<Int> {
        return setOf(
            R.id.launchEventSelectionFragment,
            R.id.launchLoginOTPFragment,
            R.id.launchLoginRegularFragment,
            R.id.launchExternalLoginFragment,
            R.id.launchDownloadFragment
        )
    }
}
