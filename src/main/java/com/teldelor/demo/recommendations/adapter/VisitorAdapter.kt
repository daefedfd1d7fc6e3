package com.teldelor.demo.recommendations.adapter

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.participant.list.PersonAdapter
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.DetailAction

/**
 * Rows of visitors: the person rows with nothing checked, each action handed to onAction.
 */
class VisitorAdapter(
    list: List<FilterItemWrapper<Account>>?,
    onAction: (DetailAction<Account>) -> Unit,
    callback: () -> Unit = {},
) : PersonAdapter(list, emptyList(), onAction, { null }, callback)
