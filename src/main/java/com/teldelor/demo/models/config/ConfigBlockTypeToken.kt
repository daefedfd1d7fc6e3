/*
 * Keeps ConfigBlock's type at runtime so Gson can deserialize it.
 */
package com.teldelor.demo.models.config

import com.google.gson.reflect.TypeToken

class ConfigBlockTypeToken : TypeToken<ConfigBlock>()
