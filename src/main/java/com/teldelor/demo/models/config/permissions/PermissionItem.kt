/*
 * Converts permission grants between PermissionItem and its JSON form, PermissionItemPojo. Gson
 * calls Adapter through the JsonAdapter annotation. Reading goes through the pojo and requires a
 * model. Writing packs the three allowed actions into a bit mask inside a pojo.
 */
package com.teldelor.demo.models.config.permissions

import com.teldelor.demo.models.config.permissions.pojo.PermissionItemPojo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * What is allowed towards one target (model and id). It travels in JSON as PermissionItemPojo,
 * with the allowed actions as a bit mask.
 */
@JsonAdapter(PermissionItem.Adapter::class)
data class PermissionItem(
    val id: Long,
    val model: PermissionModel,
    val permissions: PermissionValue,
) {
    class Adapter : JsonSerializer<PermissionItem>, JsonDeserializer<PermissionItem> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PermissionItem {
            // Reading as the pojo class rather than as PermissionItem keeps Gson from calling this
            // adapter again.
            val pojo = context.deserialize<PermissionItemPojo>(json, PermissionItemPojo::class.java)
            // When the model is missing, or is a value Gson cannot match to the enum, the whole
            // parse fails instead of taking a default.
            val model = pojo.model ?: throw JsonParseException("permission without a model: $json")
            return PermissionItem(pojo.id, model, pojo.permission)
        }

        override fun serialize(src: PermissionItem, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // Bits are view profile 1, send message 2 and create meetings 4, so view plus create
            // gives 0b101 = 5.
            val mask = (if (src.permissions.viewProfileEnable) 0b001 else 0) or
                (if (src.permissions.sendMessageEnable) 0b010 else 0) or
                (if (src.permissions.createMeetingsEnable) 0b100 else 0)
            return context.serialize(PermissionItemPojo(src.id, src.model, mask))
        }
    }
}
