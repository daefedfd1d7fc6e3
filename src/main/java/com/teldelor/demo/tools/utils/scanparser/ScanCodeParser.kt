/*
 * Turns a scanned barcode or QR code into a ScanCodeParseResult on a background coroutine and
 * hands the result to a callback on the main thread. parseBarcode launches detect. For a plain
 * barcode, detect looks up a stored account by its raw value. For a QR code, it asks the
 * repository to classify the text as a deeplink target, a deeplink carrying an account id and
 * barcode, a plain URI, or other text; other text goes to personFromJson. Every repository lookup
 * runs on Dispatchers.IO, and the SupervisorJob keeps one failed launch from cancelling the others
 * in this scope.
 */
package com.teldelor.demo.tools.utils.scanparser

import android.net.Uri
import android.util.Log
import com.teldelor.demo.barcode.capture.BarCodeCustom
import java.util.StringTokenizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanCodeParser(barcode: BarCodeCustom, private val repository: ScanRepositoryDb) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {

    /**
     * Both values are read once at construction, so every later parse uses these snapshots.
     */
    private val code = barcode.rawValue
    private val isQR = barcode.isQR

    /**
     * Tries the id lookup first and falls back to the barcode alone only when that finds nothing;
     * for example, with id 5 and "A1" and no match for id 5, it queries "A1" by itself.
     */
    private suspend fun accountBy(id: Long?, barcode: String?): AccountInfoInterface? {
        if (id != null) {
            accountFromIdOrCode(id, barcode)?.also {
                return it
            }
        }
        if (barcode != null) {
            return accountFromBarcode(barcode)
        }
        return null
    }

    private suspend fun accountFromBarcode(barcode: String): AccountInfoInterface? {
        // An empty barcode returns null without touching the repository.
        if (barcode.isEmpty()) return null

        return withContext(Dispatchers.IO) {
            repository.accountByBarcode(barcode)
        }
    }

    private suspend fun accountFromIdOrCode(id: Long, barcode: String?): AccountInfoInterface? {
        return withContext(Dispatchers.IO) {
            repository.accountByIdCode(id,barcode)
        }
    }

    private suspend fun createAccountFromCodeLines(lines: List<String>): Pair<AccountInfoInterface?, AccountInfoInterface?> {
        // For lines ["12", "AB"], id is 12 and barCode is "AB"; a non-numeric first line gives a
        // null id.
        val id = lines.getOrNull(0)?.toLongOrNull()
        val barCode = lines.getOrNull(1)
        val account = accountBy(id, barCode)
        // First: locally built account info, only when no stored account was found
        return Pair(
                if (account == null) AccountInfo(id = id, barCode = if (barCode.isNullOrEmpty()) null else barCode) else null,
                account
        )
    }

    private suspend fun detect(): ScanCodeParseResult? {
        // A missing account yields null here, which parseBarcode turns into Undetected.
        if (!isQR) {
            return accountFromBarcode(code)?.let {
                ScanCodeParseResult.Success(it, it.id, it.barCode)
            }
        }

        return when (val info = repository.parseURI(code)) {
            is UriParseInfo.DeeplinkTargetInfo -> ScanCodeParseResult.DeepLinkTargetResult(info.deeplink)
            is UriParseInfo.DeeplinkScanQRInfo -> {
                val account = accountBy(info.info.accountId, info.info.barcode)
                // Returns Success even when no account is found, so the id and barcode from the
                // link still reach the caller.
                ScanCodeParseResult.Success(
                        account,
                        info.info.accountId,
                        info.info.barcode
                )
            }
            is UriParseInfo.Uri -> accountFromBarcode(code)?.let {
                // Reports the raw scanned text as the barcode, not the stored one.
                ScanCodeParseResult.Success(it, it.id, code)
            }
            else -> personFromJson(code)
        }
    }

    // Handles "#barcode&...#" codes and tab-separated codes; codes starting with "[" are not parsed
    private fun fromCustomCodeFormat(decodedString: String): AccountInfo? {
        // "#AB&x#" trims to "AB&x" and keeps "AB"; "AB\tC\r\n" drops the CRLF and keeps the first
        // tab token "AB", or null if only tabs remain.
        val isOkFormat = if (decodedString.startsWith("#", true)
                && decodedString.endsWith("#", true)
        ) {
            decodedString.trim('#')
                    .split("&")
                    .getOrNull(0)
                    ?.let { AccountInfo(id = null, barCode = it) }
        } else if (!decodedString.startsWith("[", true)) {
            val code = decodedString.replace("\r\n", "")
            val stringTokenizer = StringTokenizer(code, "\t")
            AccountInfo(id = null, barCode = (if (stringTokenizer.hasMoreTokens()) stringTokenizer.nextToken() else null))
        } else null

        return isOkFormat
    }

    private suspend fun personFromJson(decodedString: String): ScanCodeParseResult? {
        // The whole text is first tried as a barcode before any splitting.
        val anonimAccount = accountFromBarcode(decodedString)
        if (anonimAccount != null) {
            return ScanCodeParseResult.Success(
                    anonimAccount,
                    anonimAccount.id,
                    anonimAccount.barCode ?: decodedString
            )
        }

        // Each comma piece is URI-decoded and trimmed, and pieces that throw are logged and
        // dropped. So size is zero only when every piece failed.
        val lines = decodedString.split(",").map {
            try {
                Uri.decode(it).trim()
            } catch (t: Exception) {
                Log.e(TAG, "", t)
                null
            }
        }.filterNotNull()
        when (lines.size) {
            0 -> return null
            1 -> {
                // Uses the full decoded string rather than the single decoded piece.
                return decodedString.takeIf { !it.isNullOrEmpty() }
                        ?.let { fromCustomCodeFormat(it) }
                        ?.let {
                            val account = accountBy(it.id, it.barCode)
                            ScanCodeParseResult.Success(
                                    account,
                                    it.id,
                                    it.barCode
                            )
                        }
            }
            else -> {
                val (anonimAccount, account) = createAccountFromCodeLines(lines)
                if (account != null) {
                    // The reported barcode is the whole scanned text, not a single line.
                    return ScanCodeParseResult.Success(account, account.id, decodedString)
                } else if (anonimAccount != null) {
                    return ScanCodeParseResult.Success(
                            null,
                            anonimAccount.id,
                            anonimAccount.barCode.takeIf { !it.isNullOrEmpty() } ?: decodedString
                    )
                }
            }
        }

        return null
    }

    fun parseBarcode(callback: (ScanCodeParseResult) -> Unit): ScanCodeParser {
        launch {
            // Empty input never reaches detect.
            val result = if (code.isEmpty()) {
                ScanCodeParseResult.EmptyCode
            } else {
                detect() ?: ScanCodeParseResult.Undetected(code)
            }
            withContext(Dispatchers.Main) { callback(result) }
        }
        // Returns at once, before the result is delivered.
        return this
    }

    data class AccountInfo(override val id: Long?, override val barCode: String?) : AccountInfoInterface

    companion object {
        private const val TAG = "ScannedListHelper"
    }
}
