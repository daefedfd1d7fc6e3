/*
 * Reads the current value of the shared timestamp and passes it, with the handler and language, to
 * synchroniseCommonData.
 */
package com.teldelor.demo.synchronization

import com.teldelor.demo.tools.json.JsonCommonHandler
import kotlin.jvm.internal.Ref

private fun Synchronization.runCommonDataSync(
    jsonCommonHandler: JsonCommonHandler,
    timestamp: Ref.LongRef,
    language: String
) = synchroniseCommonData(jsonCommonHandler, timestamp.element, language)
