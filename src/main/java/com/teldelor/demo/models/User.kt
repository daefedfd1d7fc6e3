package com.teldelor.demo.models

import android.util.Base64
import androidx.annotation.Keep
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.google.crypto.tink.Aead
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The logged user of an event. In the preferences its token is kept encrypted with the app's
 * AEAD, bound to the event id.
 */
class User(
    val accountId: Long,
    val token: String,
    val eventId: Long,
) {
    @Keep
    enum class LoginOTPErrorCode {
        @SerializedName("0") Success,
        @SerializedName("1") EmailInvalid,
        @SerializedName("2") InvalidRequest,
        @SerializedName("3") Expired,
        @SerializedName("4") NonActivated,
    }

    /**
     * The login reply, and the form a user is stored in. `token` is the plain token the server
     * sends; a stored user carries `crypted_token` instead.
     */
    @Keep
    data class UserJson(
        @SerializedName("id")
        val accountId: Long = 0,
        @SerializedName("token")
        val token: String = "",
        @SerializedName("crypted_token")
        val cryptedToken: String? = null,
        @SerializedName("is_exhibitor")
        val isExhibitor: Boolean = false,
        @SerializedName("is_member")
        val isMember: Boolean = false,
        @SerializedName("category")
        val category: Long? = null,
        @SerializedName("object_types")
        val objectTypes: ObjectTypes? = null,
        @SerializedName("meetings_enabled")
        val userMemberMeetingsEnabled: Boolean = false,
        @SerializedName("chats_enabled")
        val userMemberChatsEnabled: Boolean = false,
        @SerializedName("external_badge_url")
        val externalBadgeUrl: String? = null,
        @SerializedName("external_scanner_url")
        val externalScannerUrl: String? = null,
        @SerializedName("vat_rules")
        val enableVAT: Boolean = false,
        @SerializedName("activation")
        val activationAction: DeepLinkActivationInfo? = null,
        @SerializedName("error_code")
        val errorCode: LoginOTPErrorCode? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("expires")
        val expires: Long? = null,
        @SerializedName("error")
        val error: String? = null,
    )

    var isExhibitor = false
        private set
    var isMember = false
        private set
    var category: Long? = null
        private set
    var objectTypes: ObjectTypes? = null
        private set
    var userMemberMeetingsEnabled = false
        private set
    var userMemberChatsEnabled = false
        private set
    var externalBadgeUrl: String? = null
    var externalScannerUrl: String? = null
    var enableVAT = false
    var enableLeadCapture = false
    var account: UserAccount? = null

    val person get() = account?.account

    /**
     * The user's own account in the form the profile screens read; null until it is loaded.
     */
    fun toAccount(): Account? = account?.let {
        Account(it.account, exhibitor = it.exhibitor, visitorCategory = it.visitorCategory,
            customFields = it.customFields, roles = it.roles?.map { role -> role.role })
    }

    /**
     * A stored user's token is decrypted with aead for eventId; a login reply's is taken as sent.
     * A token that fails to decrypt leaves the token empty, so the token check fails.
     */
    constructor(json: UserJson, aead: Aead?, eventId: Long) : this(
        json.accountId,
        json.cryptedToken?.let { decrypt(it, aead, eventId) } ?: json.token,
        eventId
    ) {
        isExhibitor = json.isExhibitor
        isMember = json.isMember
        category = json.category
        objectTypes = json.objectTypes
        userMemberMeetingsEnabled = json.userMemberMeetingsEnabled
        userMemberChatsEnabled = json.userMemberChatsEnabled
        externalBadgeUrl = json.externalBadgeUrl
        externalScannerUrl = json.externalScannerUrl
        enableVAT = json.enableVAT
    }

    /**
     * Without an AEAD the token is not stored, and the stored user will have an empty token.
     */
    fun toJson(aead: Aead?, eventId: Long): String = Gson().toJson(
        UserJson(
            accountId = accountId,
            token = "",
            cryptedToken = aead?.let {
                Base64.encodeToString(it.encrypt(token.toByteArray(), eventId.toString().toByteArray()), Base64.NO_WRAP)
            },
            isExhibitor = isExhibitor,
            isMember = isMember,
            category = category,
            objectTypes = objectTypes,
            userMemberMeetingsEnabled = userMemberMeetingsEnabled,
            userMemberChatsEnabled = userMemberChatsEnabled,
            externalBadgeUrl = externalBadgeUrl,
            externalScannerUrl = externalScannerUrl,
            enableVAT = enableVAT,
        )
    )

    companion object {
        private fun decrypt(value: String, aead: Aead?, eventId: Long): String = try {
            aead?.decrypt(Base64.decode(value, Base64.NO_WRAP), eventId.toString().toByteArray())?.let { String(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
