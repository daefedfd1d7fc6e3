package com.teldelor.demo.participant

import androidx.annotation.StringRes
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity

/**
 * What a row of my profile's details shows.
 */
enum class InfoType {
    TextField, CategoriesOwn, CategoriesInterest
}

/**
 * A row of my profile's details: a titled text, or a list of categories.
 */
data class Info(
    val type: InfoType,
    @StringRes val fieldTitle: Int? = null,
    val text: String? = null,
    val categories: List<VisitorCategoryEntity>? = null,
)
