package com.teldelor.demo.interfaces

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * An item whose actions (message, meeting, profile) the client permissions allow or not: the
 * permission items target roles, account categories or exhibitor categories.
 */
interface PermissionParametersInterface : FavoriteInterface {
    val accountId: Long?
    val roles: List<Long>?
    val accountCategory: Long?
    val exhibitorCategory: Long?
}
