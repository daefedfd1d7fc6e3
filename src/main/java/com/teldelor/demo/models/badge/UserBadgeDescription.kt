package com.teldelor.demo.models.badge

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * One page of the user's digital badge (`getDigitalBadge`), kept in the preferences as JSON.
 */
@Keep
class UserBadgeDescription {
    companion object {
        val gson = Gson()
    }
}
