/*
 * Splits the account's comma-separated kinds into trimmed entries, so "a, b" becomes [a, b]; a
 * null account or kinds leaves userKinds null.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

class UserKindsCollector (
    private val viewModel: SessionsPagedViewModel,
): suspend (UserAccount?) -> Unit {
    override suspend fun invoke(value: UserAccount?) {
        viewModel.userKinds.value = value?.kinds?.split(",")?.map { it.trim() }
    }
}
