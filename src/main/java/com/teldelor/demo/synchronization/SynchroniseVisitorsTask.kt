/*
 * Reads the current value of the shared timestamp reference and passes it, with the accounts
 * handler and language, to synchroniseVisitors.
 */
package com.teldelor.demo.synchronization

import com.teldelor.demo.tools.json.JsonAccountsHandler
import kotlin.jvm.internal.Ref

private fun Synchronization.runVisitorsSync(
    jsonAccountsHandler: JsonAccountsHandler,
    timestamp: Ref.LongRef,
    language: String
) = synchroniseVisitors(jsonAccountsHandler, timestamp.element, language)
