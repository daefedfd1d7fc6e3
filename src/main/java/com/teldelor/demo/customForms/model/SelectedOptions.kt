package com.teldelor.demo.customForms.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One line of the select dialog; requestKey names the list it belongs to (a field name or the
 * members list) and position the value it stands for.
 */
@Parcelize
data class SelectedOptions(
    val requestKey: String?,
    val title: String?,
    val isChecked: Boolean,
    val isVisible: Boolean,
    val groupKey: String?,
    val multiSelect: Boolean,
    val position: String?,
    val isOtherField: Boolean? = null,
    val valueOtherField: String? = null,
) : Parcelable {
    val name: String? get() = requestKey
    val selected: Boolean get() = isChecked
}
