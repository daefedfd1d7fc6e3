/*
 * Room table of accounts that is also Parcelable, so a row can travel through a Bundle or an
 * Intent. Room builds rows with the primary constructor, one column per parameter. The @Ignore
 * secondary constructor turns an AccountPojo into a row with fallbacks: _id takes id, refType
 * takes "user", role becomes "speaker" or "user" by isSpeaker, and name joins the non-null first
 * and last names with a space, so "Ann" and null give "Ann". The two body properties are derived
 * from constructor values and are neither stored nor parceled.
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
 * One row of accounts: a person (ref_type 'user', a visitor of the "visitors" feed) or the account
 * of an exhibitor. id is the account's own key, account (_id) the id of the person or exhibitor
 * it stands for.
 */
@Keep
@Parcelize
@TypeParceler<SocialLinks?, SocialLinksParceler>()
@Entity(tableName = AccountEntity.TableName)
data class AccountEntity(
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
    /** The speaker image the product recommendations read; no feed fills it (persons have a photo). */
    val image: String? = null,
) : AccountEntitySealed() {

    /**
     * A row from the "visitors" feed: the person's id is both its key and its account.
     */
    @Ignore
    constructor(pojo: AccountPojo) : this(
        id = pojo.id,
        _id = pojo.account ?: pojo.id,
        refType = pojo.refType ?: "user",
        refId = pojo.refId,
        role = pojo.role ?: if (pojo.isSpeaker) "speaker" else "user",
        name = pojo.name ?: listOfNotNull(pojo.firstName, pojo.lastName).joinToString(" "),
        pin = pojo.pin,
        chatName = pojo.chatName,
        source = pojo.source,
        value = pojo.value,
        extra = pojo.extra,
        phoneCode = pojo.phoneCode,
        phonePrefix = pojo.phonePrefix,
        phoneNumber = pojo.phoneNumber,
        orgId = pojo.orgId,
        exhibitor = pojo.exhibitor,
        extBarcode = pojo.extBarcode,
        signature = pojo.signature,
        message = pojo.message,
        slug = pojo.slug,
        photo = pojo.photo,
        firstName = pojo.firstName,
        lastName = pojo.lastName,
        gender = pojo.gender,
        website = pojo.website,
        email = pojo.email,
        phone = pojo.phone,
        barCode = pojo.barCode,
        externalCode = pojo.externalCode,
        externalQR = pojo.externalQR,
        companyname = pojo.companyname,
        position = pojo.position,
        category = pojo.category,
        status = pojo.status,
        country = pojo.country,
        countryId = pojo.countryId,
        region = pojo.region,
        nationality = pojo.nationality,
        birthdate = pojo.birthdate,
        city = pojo.city,
        postcode = pojo.postcode,
        address = pojo.address,
        description = pojo.description,
        exhibitorRole = pojo.exhibitorRole,
        isBuyer = pojo.isBuyer,
        isSpeaker = pojo.isSpeaker,
        isModerator = pojo.isModerator,
        incomingPersonalMeetingEnable = pojo.incomingPersonalMeetingEnable,
        incomingPersonalMessageEnable = pojo.incomingPersonalMessageEnable,
        orgName = pojo.orgName,
        socialLinks = pojo.socialLinks,
        gdpr = pojo.gdpr,
        badge = pojo.badge,
        memberChatsAllowed = pojo.memberChatsAllowed,
        memberMeetingsAllowed = pojo.memberMeetingsAllowed,
    )

    // Set in the class body from exhibitor, so Room neither stores nor reads it and Parcelize
    // skips it. Every path that runs the constructor (Room loading, unparceling, copy) recomputes
    // it. As a body property it is also left out of equals, hashCode and toString.
    @IgnoredOnParcel
    @Ignore
    override val exhibitorId: Long? = exhibitor

    // True only when refType is exactly "user". A row loaded with a null ref_type reads false,
    // while the pojo constructor maps a missing refType to "user" and so gives true.
    @IgnoredOnParcel
    @Ignore
    override val isPerson: Boolean = refType == "user"

    /**
     * The single name column read by accountTitle.
     */
    data class Title(val value: String?)

    companion object {
        const val TableName = "accounts"
    }
}

/**
 * parcelableCreator() returns the creator Parcelize generates, and this extension exposes it to
 * Kotlin code as AccountEntity.CREATOR, for reading the type from a Parcel.
 */
val AccountEntity.Companion.CREATOR: Parcelable.Creator<AccountEntity> get() = parcelableCreator()
