/*
 * Room table of persons from other events. It is parcelable like AccountEntity and shares its
 * columns and its conversion from AccountPojo, minus the image column. Which of the two tables an
 * AccountPojo lands in depends only on which secondary constructor the caller picks. The fallbacks
 * are identical: _id from id, refType "user", role "speaker" or "user" by isSpeaker, and name from
 * the non-null first and last names, so null and "Berg" give "Berg". exhibitorId and isPerson are
 * derived in the body rather than stored.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.AccountStatus
import com.teldelor.demo.tools.db.pojo.AccountPojo
import com.teldelor.libraries.utils.networking.CryptedString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.parcelize.parcelableCreator

/**
 * One row of external_accounts: a person of a co-located event, met through a badge scan. Same
 * columns as accounts.
 */
@Keep
@Parcelize
@TypeParceler<SocialLinks?, SocialLinksParceler>()
@Entity(tableName = AccountExternalEntity.TableName)
data class AccountExternalEntity(
    @PrimaryKey override val id: Long = 0L,
    @JvmField @ColumnInfo(name = "account") val _id: Long? = null,
    @ColumnInfo(name = "ref_type") val refType: String? = null,
    @ColumnInfo(name = "ref_id") val refId: Long? = null,
    val role: String? = null,
    val name: String? = null,
    val pin: Int? = null,
    @ColumnInfo(name = "chat_name") val chatName: String? = null,
    val source: Int? = null,
    val value: String? = null,
    val extra: String? = null,
    val phoneCode: String? = null,
    val phonePrefix: String? = null,
    val phoneNumber: String? = null,
    override val orgId: String? = null,
    override val exhibitor: Long? = null,
    override val extBarcode: String? = null,
    override val signature: String? = null,
    override val message: String? = null,
    override val slug: String? = null,
    override val photo: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val gender: String? = null,
    override val website: CryptedString.Web? = null,
    override val email: CryptedString.Email? = null,
    override val phone: CryptedString.Phone? = null,
    @ColumnInfo(name = "barcode") override val barCode: String? = null,
    @ColumnInfo(name = "external_code") override val externalCode: String? = null,
    override val externalQR: String? = null,
    override val companyname: String? = null,
    @ColumnInfo(name = "title") override val position: String? = null,
    override val category: Long? = null,
    override val status: AccountStatus? = null,
    override val country: String? = null,
    @ColumnInfo(name = "country_id") override val countryId: Long? = null,
    override val region: String? = null,
    override val nationality: String? = null,
    override val birthdate: String? = null,
    override val city: String? = null,
    override val postcode: String? = null,
    override val address: String? = null,
    override val description: String? = null,
    override val exhibitorRole: ExhibitorRole? = null,
    override val isBuyer: Boolean = false,
    override val isSpeaker: Boolean = false,
    override val isModerator: Boolean = false,
    override val incomingPersonalMeetingEnable: Boolean = true,
    override val incomingPersonalMessageEnable: Boolean = true,
    override val orgName: String? = null,
    override val socialLinks: SocialLinks? = null,
    override val gdpr: Boolean = false,
    override val badge: Long? = null,
    override val memberChatsAllowed: Boolean = true,
    override val memberMeetingsAllowed: Boolean = true,
) : AccountEntitySealed() {

    /**
     * An account of the scan feeds that belongs to another event.
     */
    @Ignore
    constructor(externPojo: AccountPojo) : this(
        id = externPojo.id,
        _id = externPojo.account ?: externPojo.id,
        refType = externPojo.refType ?: "user",
        refId = externPojo.refId,
        role = externPojo.role ?: if (externPojo.isSpeaker) "speaker" else "user",
        name = externPojo.name ?: listOfNotNull(externPojo.firstName, externPojo.lastName).joinToString(" "),
        pin = externPojo.pin,
        chatName = externPojo.chatName,
        source = externPojo.source,
        value = externPojo.value,
        extra = externPojo.extra,
        phoneCode = externPojo.phoneCode,
        phonePrefix = externPojo.phonePrefix,
        phoneNumber = externPojo.phoneNumber,
        orgId = externPojo.orgId,
        exhibitor = externPojo.exhibitor,
        extBarcode = externPojo.extBarcode,
        signature = externPojo.signature,
        message = externPojo.message,
        slug = externPojo.slug,
        photo = externPojo.photo,
        firstName = externPojo.firstName,
        lastName = externPojo.lastName,
        gender = externPojo.gender,
        website = externPojo.website,
        email = externPojo.email,
        phone = externPojo.phone,
        barCode = externPojo.barCode,
        externalCode = externPojo.externalCode,
        externalQR = externPojo.externalQR,
        companyname = externPojo.companyname,
        position = externPojo.position,
        category = externPojo.category,
        status = externPojo.status,
        country = externPojo.country,
        countryId = externPojo.countryId,
        region = externPojo.region,
        nationality = externPojo.nationality,
        birthdate = externPojo.birthdate,
        city = externPojo.city,
        postcode = externPojo.postcode,
        address = externPojo.address,
        description = externPojo.description,
        exhibitorRole = externPojo.exhibitorRole,
        isBuyer = externPojo.isBuyer,
        isSpeaker = externPojo.isSpeaker,
        isModerator = externPojo.isModerator,
        incomingPersonalMeetingEnable = externPojo.incomingPersonalMeetingEnable,
        incomingPersonalMessageEnable = externPojo.incomingPersonalMessageEnable,
        orgName = externPojo.orgName,
        socialLinks = externPojo.socialLinks,
        gdpr = externPojo.gdpr,
        badge = externPojo.badge,
        memberChatsAllowed = externPojo.memberChatsAllowed,
        memberMeetingsAllowed = externPojo.memberMeetingsAllowed,
    )

    // Copied from exhibitor whenever the constructor runs, including copy() and unparceling, so it
    // always equals exhibitor. It is not a column, is not parceled and is not part of equals.
    @IgnoredOnParcel
    @Ignore
    override val exhibitorId: Long? = exhibitor

    // refType "user" gives true, and null or any other string gives false, so an instance built
    // with the defaults counts as a non-person.
    @IgnoredOnParcel
    @Ignore
    override val isPerson: Boolean = refType == "user"

    companion object {
        const val TableName = "external_accounts"
    }
}

/**
 * Gives Kotlin code AccountExternalEntity.CREATOR, which returns the creator Parcelize generates,
 * for reading this type from a Parcel.
 */
val AccountExternalEntity.Companion.CREATOR: Parcelable.Creator<AccountExternalEntity> get() = parcelableCreator()
