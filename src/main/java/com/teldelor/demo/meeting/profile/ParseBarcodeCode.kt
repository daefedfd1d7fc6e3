package com.teldelor.demo.meeting.profile

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.StringTokenizer

/**
 * Parse barcode scan result to a code
 *
 * @receiver result of barcode scan
 * @return the parsed code, or null if none was found
 */
internal fun String.parseBarcodeCode(): String? {
    // Both comma and space separate tokens, so "a, b" and "a b" each yield two tokens.
    val data = StringTokenizer(this, ", ")
    return when (data.countTokens()) {
        // Empty input, or input made only of commas and spaces, has no code.
        0 -> null
        1 -> {
            val sanitizedBarcode = replace("\r\n", "")
            val sanitizedData = StringTokenizer(sanitizedBarcode, "\t")
            // A single tab-separated token returns the receiver unchanged, still holding any CRLF;
            // otherwise only the first token is decoded.
            if (sanitizedData.countTokens() == 1) this else {
                var code: String? = null
                if (sanitizedData.hasMoreTokens()) try {
                    code = Uri.decode(sanitizedData.nextToken())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                code
            }
        }
        else -> {
            var code: String? = null
            // the first token is decoded but not used, the second one holds the code
            if (data.hasMoreTokens()) try {
                Uri.decode(data.nextToken())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Only the second token is returned; a failed decode leaves null.
            if (data.hasMoreTokens()) try {
                code = Uri.decode(data.nextToken())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return code
        }
    }
}
