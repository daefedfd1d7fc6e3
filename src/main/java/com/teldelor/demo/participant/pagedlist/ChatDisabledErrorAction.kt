/*
 * Zero-argument callback that, when invoked, asks the fragment to show the chat-disabled error
 * string, formatted with the title of the account held by the detail action's item.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.utils.DetailAction
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChatDisabledErrorAction(
        private val fragment: PersonPagedListFragment,
        private val action: DetailAction<AccountPagedModel>
) : Lambda<Unit>(0),
        Function0<Unit> {
    override fun invoke() {
        fragment.showError(R.string.error_open_chat_disable, action.item.account.title)
    }
}
