package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * The kind of a profile field: a checkbox, or a field whose value is one of its options or text.
 */
enum class ProfileFieldType {
    @SerializedName("checkbox") Checkbox,
    @SerializedName("select") Select,
    @SerializedName("text") Text,
}
