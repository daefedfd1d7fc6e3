/*
 * A Gson type token that captures User.UserJson as a type for deserialization.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.google.gson.reflect.TypeToken

class UserJsonTypeToken : TypeToken<User.UserJson>()
