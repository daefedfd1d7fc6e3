/*
 * Resolves a request person's nested account id to a repository account, or null.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun MeetingWizardViewModel.findAccount(requestPerson: Account?): Account? {
  val id = requestPerson?.account?.id ?: return null
  return repository?.account(id)
}
