package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.CustomInfoArray
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.AccountStatus
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * One account of the "visitors" feed (and of the account and scan requests), as the server sends
 * it, with the ids of the categories and the roles it links to.
 */
@Keep
data class AccountPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("account") val account: Long? = null,
    @SerializedName("ref_type") val refType: String? = null,
    @SerializedName("ref_id") val refId: Long? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("pin") val pin: Int? = null,
    @SerializedName("chat_name") val chatName: String? = null,
    @SerializedName("source") val source: Int? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("extra") val extra: String? = null,
    @SerializedName("phoneCode") val phoneCode: String? = null,
    @SerializedName("phonePrefix") val phonePrefix: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("org_id") val orgId: String? = null,
    @SerializedName("exhibitor") val exhibitor: Long? = null,
    @SerializedName("ext_barcode") val extBarcode: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("website") val website: CryptedString.Web? = null,
    @SerializedName("email") val email: CryptedString.Email? = null,
    @SerializedName("phone") val phone: CryptedString.Phone? = null,
    @SerializedName("barcode") val barCode: String? = null,
    @SerializedName("external_code") val externalCode: String? = null,
    @SerializedName("external_qr") val externalQR: String? = null,
    @SerializedName("company") val companyname: String? = null,
    @SerializedName("title") val position: String? = null,
    @SerializedName("category") val category: Long? = null,
    @SerializedName("status") val status: AccountStatus? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("country_id") val countryId: Long? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("birthdate") val birthdate: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postcode") val postcode: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("exhibitor_role") val exhibitorRole: ExhibitorRole? = null,
    @SerializedName("isBuyer") val isBuyer: Boolean = false,
    @SerializedName("isSpeaker") val isSpeaker: Boolean = false,
    @SerializedName("isModerator") val isModerator: Boolean = false,
    @SerializedName("incoming_personal_meeting") val incomingPersonalMeetingEnable: Boolean = true,
    @SerializedName("incoming_personal_message") val incomingPersonalMessageEnable: Boolean = true,
    @SerializedName("org_name") val orgName: String? = null,
    @SerializedName("social_links") val socialLinks: SocialLinks? = null,
    @SerializedName("gdpr") val gdpr: Boolean = false,
    @SerializedName("badge") val badge: Long? = null,
    @SerializedName("member_chats_allowed") val memberChatsAllowed: Boolean = true,
    @SerializedName("member_meetings_allowed") val memberMeetingsAllowed: Boolean = true,
    @SerializedName("is_colocated") val isColocated: Boolean = false,
    @SerializedName("own_categories") val ownCategories: List<Long>? = null,
    @SerializedName("interest_categories") val interestCategories: List<Long>? = null,
    @SerializedName("custom_info") val customInfo: CustomInfoArray? = null,
    @SerializedName("roles") val rolesList: List<Long>? = null,
    @SerializedName("error") val error: Error? = null,
) {
    /**
     * Why the server found no account (e.g. an unknown badge code): a status code, its text and details.
     */
    @Keep
    data class Error(
        @SerializedName("status_code") val statusCode: Int = 0,
        @SerializedName("message") val message: String? = null,
        @SerializedName("errors") val errors: Any? = null,
    )
}
