package com.teldelor.demo.tools.db.entity.helpers

/**
 * The kind of a custom field, with the name the profile shows for it.
 */
sealed class FieldType {
    abstract val name: String

    data class SocialLink(override val name: String) : FieldType()

    data class Text(override val name: String) : FieldType()

    companion object {
        fun of(type: String?, name: String): FieldType =
            if (type == "social_link") SocialLink(name) else Text(name)
    }
}
