/*
 * Builds a label-to-text map from an Account by reflection. Each declared field is made accessible
 * and passed to one of two annotation lookups, chosen by whether the exhibitor role is Owner. A
 * key from the lookup goes to handleField, which reads the field, joins collections with commas,
 * shows booleans as the localized checkbox strings and stores only non-null, non-empty text, so an
 * absent value leaves no entry.
 */
package com.teldelor.demo.tools.extension

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getFieldAccountByAnnotation
import com.teldelor.libraries.utils.extension.getFieldExhibitorByAnnotation
import java.lang.reflect.Field
import com.teldelor.demo.R

/**
 * Stores one field's readable value under key; a later field with the same key replaces the
 * earlier entry.
 */
private fun handleField(
    account: Account,
    key: String,
    map: MutableMap<String, String>,
    field: Field
) {

    val value = field.get(account)
    if (value != null) {

        val valueReadable = when (value) {
            is Iterable<*> -> value.joinToString(separator = ", ")
            is Boolean -> {
                if (value)
                    EPApplication.appResources.getString(R.string.checkbox_on)
                else
                    EPApplication.appResources.getString(R.string.checkbox_off)
            }
            else -> {
                val s = value.toString()
                if (s.isNotEmpty()) {
                    s
                } else {
                    null
                }
            }
        }

        if (valueReadable != null) {
            map[key] = valueReadable
        }
    }
}

/**
 * Map annotated Account fields into Map<String, String>
 */
fun Account.mapProfileFields(): Map<String, String> {

    val map = mutableMapOf<String, String>()

    // declaredFields covers only fields declared on the runtime class itself, not inherited ones.
    this::class.java.declaredFields.forEach { field ->

        field.isAccessible = true

        // Owner accounts use the exhibitor annotation lookup; every other role uses the account
        // lookup.
        if (this.account.exhibitorRole == ExhibitorRole.Owner) {
            field.getFieldExhibitorByAnnotation { key ->
                handleField(this, key, map, field)
            }
        } else {
            field.getFieldAccountByAnnotation { key ->
                handleField(this, key, map, field)
            }
        }
    }

    return map
}
