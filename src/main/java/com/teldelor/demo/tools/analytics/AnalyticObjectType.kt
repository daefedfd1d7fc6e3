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
    @SerializedName("file") FileContent,
}
