/*
 * Reads the current value of the shared timestamp and passes it, with the handler and language, to
 * synchroniseUserData.
 */
package com.teldelor.demo.synchronization

import com.teldelor.demo.tools.json.JsonUserDataHandler
import kotlin.jvm.internal.Ref

private fun Synchronization.runUserDataSync(
    jsonUserHandler: JsonUserDataHandler,
    timestamp: Ref.LongRef,
    language: String
) = synchroniseUserData(jsonUserHandler, timestamp.element, language)
