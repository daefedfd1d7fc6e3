/*
 * Wraps a nullable string in one of seven typed subtypes, so that user name, password, token,
 * email, phone, fax and web values can be told apart by type and passed between Android components
 * as Parcelables. Each subtype writes only its value to the parcel and rebuilds itself from that
 * single string through its CREATOR. Each subtype also keeps a fixed key in its companion, the
 * bytes of a short label. Equality and hashing live in the sealed base and look at the value
 * alone.
 */
package com.teldelor.libraries.utils.networking

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so every subtype is declared here, and a when over a CryptedString can be exhaustive
 * without an else branch.
 */
sealed class CryptedString {
     /**
      * Nullable in every subtype: a null written to a parcel reads back as null, so the parcel
      * round trip keeps it.
      */
     abstract val value: String?
     class UserName(override val value: String?) : CryptedString(), Parcelable {

          // Writes the value alone and ignores flags; createFromParcel below must read exactly
          // this one string, in the same order.
          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          // Zero means the parcel holds no file descriptors.
          override fun describeContents(): Int {
               return 0
          }

          companion object {
               /**
                * Bytes of a fixed label, encoded as UTF-8 by toByteArray; each subtype has its own
                * label.
                */
               val key = "user.login".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<UserName> {
                    override fun createFromParcel(parcel: Parcel): UserName {
                         return UserName(parcel.readString())
                    }

                    // Used by the framework when unparcelling arrays; every slot starts as null.
                    override fun newArray(size: Int): Array<UserName?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }
     /**
      * Same single-string parcel layout as UserName; only the key and the CREATOR's result type
      * differ.
      */
     class Password(override val value: String?) : CryptedString(), Parcelable {

          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          override fun describeContents(): Int {
               return 0
          }

          companion object {
               val key = "user.password".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<Password> {
                    override fun createFromParcel(parcel: Parcel): Password {
                         return Password(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Password?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }
     /**
      * Same layout again; equality ignores type, so a Token and a Password holding equal text
      * compare equal.
      */
     class Token(override val value: String?) : CryptedString(), Parcelable {

          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          override fun describeContents(): Int {
               return 0
          }

          companion object {
               val key = "token".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<Token> {
                    override fun createFromParcel(parcel: Parcel): Token {
                         return Token(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Token?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }
     class Email(override val value: String?) : CryptedString(), Parcelable {

          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          override fun describeContents(): Int {
               return 0
          }

          companion object {
               val key = "email".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<Email> {
                    override fun createFromParcel(parcel: Parcel): Email {
                         return Email(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Email?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }
     class Phone(override val value: String?) : CryptedString(), Parcelable {

          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          override fun describeContents(): Int {
               return 0
          }

          companion object {
               val key = "phone".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<Phone> {
                    override fun createFromParcel(parcel: Parcel): Phone {
                         return Phone(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Phone?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }

     class Fax(override val value: String?) : CryptedString(), Parcelable {

          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          override fun describeContents(): Int {
               return 0
          }

          companion object {
               val key = "fax".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<Fax> {
                    override fun createFromParcel(parcel: Parcel): Fax {
                         return Fax(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Fax?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }

     class Web(override val value: String?) : CryptedString(), Parcelable {

          override fun writeToParcel(parcel: Parcel, flags: Int) {
               parcel.writeString(value)
          }

          override fun describeContents(): Int {
               return 0
          }

          companion object {
               val key = "website".toByteArray()
               @JvmField
               val CREATOR = object : Parcelable.Creator<Web> {
                    override fun createFromParcel(parcel: Parcel): Web {
                         return Web(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Web?> {
                         return arrayOfNulls(size)
                    }
               }
          }
     }

     /**
      * Equality ignores the subtype: UserName("a") equals Email("a"), and any two instances with
      * null values are equal.
      */
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is CryptedString) return false
          // Kotlin's == on strings is null-safe, so no explicit null check is needed.
          return value == other.value
     }

     /**
      * Matches equals by hashing the value only; a null value hashes to 0, so all null-valued
      * instances share one hash.
      */
     override fun hashCode(): Int {
          return value?.hashCode() ?: 0
     }
}
