package com.teldelor.demo.deeplinks

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * An account activation: the activation code as token, kept in the preferences as JSON until the
 * activation steps are done.
 */
data class DeepLinkActivation(
    override val eventId: Long,
    override val token: String?,
    val userId: Long?,
    override var activationInfo: DeepLinkActivationInfo?,
    override val userLogin: String?
) : DeepLinkParent(), ActivationLink, DeepLinkUser {

    override val typeActivation: ActivationLink.Type
        get() = ActivationLink.Type.Activate

    fun toJson(gson: Gson): String = gson.toJson(this)

    companion object {
        /** Null when the stored text is not an activation. */
        fun fromJson(gson: Gson, json: String): DeepLinkActivation? = try {
            gson.fromJson(json, DeepLinkActivation::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
