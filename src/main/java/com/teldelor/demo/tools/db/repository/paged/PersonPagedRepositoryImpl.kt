package com.teldelor.demo.tools.db.repository.paged

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionModel

/**
 * Returns at most one condition, which ORs one clause per permission model, plus its bound
 * arguments in placeholder order. accountTable is the account alias of the outer query.
 */
fun createPermissionCondition(userPermissions: List<PermissionItem>, accountTable: String): Pair<List<String>, List<Any>> {
    val conditions = ArrayList<String>()
    val arguments = ArrayList<Any>()

    // Group by permission type
    val permissionById = HashMap<PermissionModel, MutableList<Long>>()
    for (permission in userPermissions) {
        // Only permissions that allow viewing profiles are used
        if (!permission.permissions.viewProfileEnable) continue
        // Ids are grouped by model, so each model gives one IN clause.
        permissionById.getOrPut(permission.model) { ArrayList() }.add(permission.id)
    }
    // An empty list, or one where no permission allows viewing, adds no restriction.
    if (permissionById.isEmpty()) {
        // Do not add any conditions
        return conditions to arguments
    }

    val orConditions = ArrayList<String>()
    for ((model, ids) in permissionById) {
        if (ids.isEmpty()) continue
        // One placeholder per id. For example, three ids give "?,?,?".
        val joined = ids.indices.joinToString(",") { "?" }
        val condition = when (model) {
            PermissionModel.NotLoggedUser -> {
                // Not applicable here
                null
            }

            PermissionModel.Role -> {
                "EXISTS (SELECT 1 FROM relation_account_role r_ex WHERE r_ex.account=${accountTable}.id AND r_ex.role IN ($joined))"
            }

            PermissionModel.AccountCategories -> {
                "${accountTable}.category IN ($joined)"
            }

            PermissionModel.ExhibitorCategories -> {
                "EXISTS (SELECT 1 FROM exhibitor ex_ex WHERE ex_ex.id=${accountTable}.exhibitor AND ex_ex.category IN ($joined))"
            }
        }
        // Ids are added only when a clause is kept, so arguments stay aligned with placeholders.
        if (condition != null) {
            arguments.addAll(ids)
            orConditions.add(condition)
        }
    }
    // For example, Role [1,2] and AccountCategories [5] give "EXISTS(... IN (?,?)) OR a.category
    // IN (?)" with [1,2,5]. The clause order follows HashMap iteration.
    if (orConditions.isNotEmpty()) {
        conditions.add(orConditions.joinToString(" OR "))
    }
    return conditions to arguments
}
