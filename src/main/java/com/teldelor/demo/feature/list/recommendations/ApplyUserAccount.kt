/*
 * Spreads a nullable account into account, kinds and category state.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

internal fun RecommendationsViewModel.applyUserAccount(account: UserAccount?) {
    userAccount.value = account?.account
    // Kinds "a, b" become ["a", "b"], and a null account gives an empty list.
    userKinds.value = account?.kinds?.split(",")?.map { it.trim() } ?: emptyList()
    userCategory = account?.account?.category
}
