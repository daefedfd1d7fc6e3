/*
 * Combines several favorite-list flows into one flow that emits their concatenation after
 * filtering. A favorite is kept when it does not implement PermissionParametersInterface, when its
 * accountId is in excluded, or when isEnableViewProfile passes for config's user permissions.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.extension.isEnableViewProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<Favorite>>.emitVisibleFavorites(
    flows: Array<Flow<List<Favorite>>>,
    excluded: List<Any?>,
    config: Config?
) {
    // The block reruns with each source's latest list whenever any source emits, once all sources
    // have emitted.
    emitAll(combineTransform(*flows) { items: Array<List<Favorite>> ->
        val list = ArrayList<Favorite>()
        val it = items.indices.iterator()
        while (it.hasNext()) {
            val element = items[it.next()]
            val destination = ArrayList<Favorite>()
            for (element2 in element) {
                // The negated OR skips only favorites that implement the interface, are not
                // excluded and fail the permission check.
                if (!(element2 !is PermissionParametersInterface || excluded.contains(element2.accountId) || element2.isEnableViewProfile(
                        config?.userPermissions
                    )
                )
                ) continue
                destination.add(element2)
            }
            // Filtered favorites are appended source by source, so the output keeps array order.
            list.addAll(destination)
        }
        emit(list)
    })
}
