/*
 * Gson reads each menu item in two passes. First only the "type" value is decoded, to choose a
 * pojo class. Then the whole object is decoded again as that class through the same context, so
 * adapters registered for the fields still apply.
 */
package com.teldelor.demo.tools.json.serializer

import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.pojo.ContactsDataMenuItemPojo
import com.teldelor.demo.models.menu.pojo.CustomBlockMenuItemPojo
import com.teldelor.demo.models.menu.pojo.DocumentMenuItemPojo
import com.teldelor.demo.models.menu.pojo.MenuItemBasePojo
import com.teldelor.demo.models.menu.pojo.MenuItemPojo
import com.teldelor.demo.models.menu.pojo.WebViewMenuItemPojo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a menu item of the config as the pojo its "type" names: documents, web view, contacts and
 * custom blocks have their own, every other type is a plain item. An unknown type is Unknown.
 */
class MenuInfoSerializer : JsonDeserializer<MenuItemBasePojo> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): MenuItemBasePojo? {
        // A missing or JSON null element yields a null item instead of an error.
        if (json == null || json.isJsonNull) return null
        // An array or primitive stops the whole parse here.
        if (!json.isJsonObject) throw JsonParseException("menu item is not an object: $json")
        // A missing "type" key leaves type null, which falls to MenuItemPojo below.
        val type = json.asJsonObject.get("type")?.let {
            context.deserialize<ApplicationMenuType?>(it, ApplicationMenuType::class.java)
        }
        val pojoClass = when (type) {
            ApplicationMenuType.Documents -> DocumentMenuItemPojo::class.java
            ApplicationMenuType.WebView -> WebViewMenuItemPojo::class.java
            ApplicationMenuType.Contacts -> ContactsDataMenuItemPojo::class.java
            ApplicationMenuType.Custom -> CustomBlockMenuItemPojo::class.java
            else -> MenuItemPojo::class.java
        }
        // The full object is decoded again, including its "type" field.
        val pojo = context.deserialize<MenuItemBasePojo>(json, pojoClass)
        // Only a plain item with no decoded type is marked Unknown; items of a known type keep
        // what Gson read.
        return if (type == null && pojo is MenuItemPojo) pojo.copy(menuType = ApplicationMenuType.Unknown) else pojo
    }
}
