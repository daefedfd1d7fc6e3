/*
 * Turns an error description into display text, using an empty string when its message is null.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.request.frontapi.ErrorDescription

internal object ErrorMessageExtractor : (ErrorDescription) -> CharSequence {
    override fun invoke(errorDescription: ErrorDescription): CharSequence =
        errorDescription.message ?: ""
}
