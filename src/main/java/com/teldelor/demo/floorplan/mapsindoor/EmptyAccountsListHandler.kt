/*
 * Callback for an accounts-list helper that ignores its argument, null or not.
 */
package com.teldelor.demo.floorplan.mapsindoor

object EmptyAccountsListHandler : (AccountsListHelper?) -> Unit {
    override fun invoke(helper: AccountsListHelper?) {
        // run nothing
    }
}
