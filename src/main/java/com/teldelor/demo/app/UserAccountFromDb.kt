/*
 * Looks up the user's account by accountId in dbRepository, or yields null when there is none.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User

internal fun AppDelegate.userAccountFromDb(user: User) =
        dbRepository?.userAccount(user.accountId)
