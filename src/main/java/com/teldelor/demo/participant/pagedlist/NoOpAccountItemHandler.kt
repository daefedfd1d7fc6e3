/*
 * Item callback that accepts an account model and ignores it, returning Unit.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel

private object NoOpAccountItemHandler : (AccountPagedModel) -> Unit {
    override fun invoke(item: AccountPagedModel) = Unit
}
