/*
 * The kinds of object an analytics event can name, each serialized by its lower-case name.
 * typeName reads that name by reflection on the constant's field, so FileContent gives "file";
 * without the annotation it falls back to the constant name.
 */
package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

enum class AnalyticObjectType {
    @SerializedName("account") Account,
    @SerializedName("exhibitor") Exhibitor,
    @SerializedName("brand") Brand,
    @SerializedName("product") Product,
    @SerializedName("session") Session,
    @SerializedName("speaker") Speaker,
    @SerializedName("moderator") Moderator,
    @SerializedName("sponsor") Sponsor,
    @SerializedName("meeting") Meeting,
    @SerializedName("file") FileContent;

    /** The name the analytics server knows the type by: its serialized name. */
    val typeName: String
        get() = AnalyticObjectType::class.java.getField(name).getAnnotation(SerializedName::class.java)?.value ?: name
}
