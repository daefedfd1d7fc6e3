/*
 * A Gson type token that keeps the generic type List<UserBadgeDescription> for deserialization.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.badge.UserBadgeDescription
import com.google.gson.reflect.TypeToken

class UserBadgeDescriptionListTypeToken : TypeToken<List<UserBadgeDescription>>()
