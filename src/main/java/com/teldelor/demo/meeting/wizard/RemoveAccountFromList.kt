package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Removes only the first equal entry and returns false if none matches.
 */
internal fun MutableList<Account>.removeAccountFromList(person: Account) = remove(person)
