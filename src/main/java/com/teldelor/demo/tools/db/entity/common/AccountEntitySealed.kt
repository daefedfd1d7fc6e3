/*
 * Defines the common read-only shape of an account record, with its fields left abstract for
 * subclasses, plus display strings derived from those fields. Title, shortTitle, location and
 * initials are built lazily on first read and then cached. searchBaseFields matches free text
 * against a fixed set of the fields, and getFieldValue reads any field by reflection. Properties
 * kept out of Room storage carry Ignore, which is placed on the delegate for the lazy ones.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable

import androidx.room.Ignore

import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.AccountInteractionPermission
import com.teldelor.demo.tools.db.entity.helpers.AccountStatus
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.networking.CryptedString

import java.lang.reflect.Field

sealed class AccountEntitySealed : Parcelable, AccountInteractionPermission, Imaginable {

    /**
     * Ignore keeps Room from mapping this property to a column; the same applies to imageBucket
     * below.
     */
    @Ignore
    override var showPlaceholder: Boolean = false

    @Ignore
    override var imageBucket: String = ""

    abstract val id: Long
    abstract val orgId: String?
    abstract val exhibitor: Long?
    abstract val extBarcode: String?
    abstract val signature: String?
    abstract val message: String?
    abstract val slug: String?
    abstract val photo: String?
    abstract val firstName: String?
    abstract val lastName: String?
    abstract val gender: String?
    abstract val website: CryptedString.Web?
    abstract val email: CryptedString.Email?
    abstract val phone: CryptedString.Phone?
    abstract val barCode: String?
    abstract val externalCode: String?
    abstract val externalQR: String?
    abstract val companyname: String?
    abstract val position: String?
    abstract val category: Long?
    abstract val status: AccountStatus?
    abstract val country: String?
    abstract val countryId: Long?
    abstract val region: String?
    abstract val nationality: String?
    abstract val birthdate: String?
    abstract val city: String?
    abstract val postcode: String?
    abstract val address: String?
    abstract val description: String?
    abstract val exhibitorRole: ExhibitorRole?
    abstract val isBuyer: Boolean
    abstract override val isSpeaker: Boolean
    abstract override val isModerator: Boolean
    abstract val incomingPersonalMeetingEnable: Boolean
    abstract val incomingPersonalMessageEnable: Boolean
    abstract val orgName: String?
    abstract val socialLinks: SocialLinks?
    abstract val gdpr: Boolean
    abstract val badge: Long?

    abstract val memberChatsAllowed: Boolean
    abstract val memberMeetingsAllowed: Boolean

    /**
     * The annotation targets the Lazy delegate field, since that field and not a String is what
     * backs the property; once read, title is cached, so later changes to gender or names are not
     * reflected.
     */
    @delegate:Ignore
    val title: String by lazy {
        // Joins the parts with spaces, skipping null and empty ones: gender "Dr", firstName "Ann"
        // and a null lastName give "Dr Ann".
        arrayOf(
            gender?.takeIf { it.isNotEmpty() },
            firstName?.takeIf { it.isNotEmpty() },
            lastName?.takeIf { it.isNotEmpty() }
        ).filterNotNull().joinToString(" ")
    }

    @delegate:Ignore
    val shortTitle: String by lazy {
        arrayOf(
            firstName?.takeIf { it.isNotEmpty() },
            lastName?.takeIf { it.isNotEmpty() }
        ).filterNotNull().joinToString(" ")
    }

    @delegate:Ignore
    val location: String by lazy {
        // Puts country before city, separated by a comma, so "Spain" and "Madrid" give "Spain,
        // Madrid"; if only one is present it stands alone with no comma.
        arrayOf(
            country?.takeIf { it.isNotEmpty() },
            city?.takeIf { it.isNotEmpty() }
        ).filterNotNull().joinToString(", ")
    }

    /**
     * Does a case-insensitive substring match over the listed fields, skipping null ones; the
     * Crypted fields are compared through their value. Because title is never null, an empty text
     * always matches.
     */
    fun searchBaseFields(text: String): Boolean {
        return listOf(
            firstName,
            lastName,
            title,
            companyname,
            country,
            city,
            nationality,
            address,
            position,
            orgName,
            phone?.value,
            website?.value,
            message,
            email?.value,
            description
        ).any { it?.contains(text, ignoreCase = true) == true }
    }

    @delegate:Ignore
    override val initials: String? by lazy {
        // Takes the first character of each trimmed name and keeps its case, so " ann" and "Lee"
        // give "aL"; a name that is empty after trimming contributes nothing.
        arrayOf(
            firstName?.trim()?.firstOrNull(),
            lastName?.trim()?.firstOrNull()
        ).asList().filterNotNull().takeIf {
            // Yields null rather than an empty string when neither name supplies a character.
            it.isNotEmpty()
        }?.joinToString(separator = "")
    }

    @delegate:Ignore
    override val photoSuffix: String by lazy {
        // A null photo becomes an empty suffix.
        photo ?: ""
    }

    fun getFieldValue(field: Field): String? {
        return try {
            // Reads the field's value from this instance by reflection; a null value also returns
            // null.
            field.get(this)?.toString()
        } catch (e: Exception) {
            // Any failure is swallowed and reported as null, for example IllegalAccessException
            // for an inaccessible private field or IllegalArgumentException for a field of an
            // unrelated class, so a failure cannot be told apart from a null value.
            null
        }
    }
}
