package com.teldelor.demo.tools.db.entity.helpers

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name is the id written as text, so change both together.
 */
enum class SessionOnlineType(val id: Int) {

    /**
     * Offline
     */
    @SerializedName("0")
    Offline(0),
    /**
     * Breakout session
     */
    @SerializedName("1")
    Breakout(1),
    /**
     * Live Stream
     */
    @SerializedName("2")
    LiveStream(2),
    /**
     * On Demand
     */
    @SerializedName("3")
    OnDemand(3),
    /**
     * External
     */
    @SerializedName("4")
    External(4);

    companion object {
        /**
         * Find SessionOnlineType from type
         * @param type id of the online type
         */
        fun fromType(type: Int): SessionOnlineType? {
            // This is a linear scan; an unknown id returns null rather than throwing.
            for (e in values())
                if (e.id == type)
                    return e
            return null
        }

        /**
         * This covers every type except OnDemand, giving [0, 1, 2, 4].
         */
        fun getOnlineTypes() = listOf(
            Offline, Breakout, LiveStream, External
        ).map { it.id }
    }
}
