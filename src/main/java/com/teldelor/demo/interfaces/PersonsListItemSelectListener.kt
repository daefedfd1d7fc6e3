package com.teldelor.demo.interfaces

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.DetailAction

/**
 * An activity that takes over the choice of a person in a persons list hosted by it, instead of
 * the list opening that person's profile.
 */
interface PersonsListItemSelectListener {
    fun onItemSelect(action: DetailAction.ItemDetail<Account>)
}
