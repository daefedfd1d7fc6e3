/*
 * Rebuilds the menu whenever the account changes, choosing the entry to open through
 * resolveAccountMenu.
 */
package com.teldelor.demo.main

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

internal fun MainViewModel.onUserAccountChanged(account: UserAccount?) {
    updateMenu {
        this.resolveAccountMenu(it)
    }
}
