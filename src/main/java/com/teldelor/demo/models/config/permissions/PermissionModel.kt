package com.teldelor.demo.models.config.permissions

import com.google.gson.annotations.SerializedName

/**
 * Whom a permission is about: guests, a role, an account category or an exhibitor category.
 */
enum class PermissionModel {
    @SerializedName("not_logged_user") NotLoggedUser,
    @SerializedName("role") Role,
    @SerializedName("account_category") AccountCategories,
    @SerializedName("exhibitor_category") ExhibitorCategories,
}
