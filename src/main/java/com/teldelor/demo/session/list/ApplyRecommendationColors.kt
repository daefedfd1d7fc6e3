/*
 * Returns a copy of each wrapped session with interaction enabled only when an account is present
 * and its color timestamp set to lastSeen; a null list yields null.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

fun applyRecommendationColors(
    source: List<FilterItemWrapper<SessionSealed>>?,
    lastSeen: Long,
    account: AccountEntity?,
): List<FilterItemWrapper<SessionSealed>>? {
    if (source == null) {
        return null
    }
    
    // map builds a new list, and the two later interaction flags are always false.
    return source.map { orig ->
        orig.copy(
            enableInteraction = InteractionContainer(
                account != null,
                false,
                false,
            ),
            colorLastTime = lastSeen
        )
    }
}
