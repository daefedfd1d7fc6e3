/*
 * Filters account lists from an untyped upstream flow and re-emits them as a new list per upstream
 * value. An account is kept when it does not implement PermissionParametersInterface, when its
 * accountId is in excluded, or when isEnableViewProfile passes for config's user permissions.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.isEnableViewProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BuyersFlow(
    private val unsafeTransform: Flow<Any?>,
    private val config: Config?,
    private val excluded: List<Any?>
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        unsafeTransform.collect { value: Any? ->
            val uncheckedCast = value as? List<Account> ?: return@collect
            val list = ArrayList<Account>()
            for (value in uncheckedCast) {
                // The three checks are ORed, so an excluded account is kept even when viewing its
                // profile is not enabled.
                if (value !is PermissionParametersInterface || excluded.contains(value.accountId) || value.isEnableViewProfile(
                        config?.userPermissions
                    )
                ) list.add(value)
            }
            collector.emit(list)
        }
    }
}
