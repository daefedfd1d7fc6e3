package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import com.google.gson.Gson
import com.teldelor.demo.models.SocialLinks
import kotlinx.parcelize.Parceler

/**
 * Parcels an account's social links as their JSON text, the form the database keeps them in.
 */
object SocialLinksParceler : Parceler<SocialLinks?> {
    override fun create(parcel: Parcel): SocialLinks? =
        parcel.readString()?.let { Gson().fromJson(it, SocialLinks::class.java) }

    override fun SocialLinks?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.let { Gson().toJson(it) })
    }
}
