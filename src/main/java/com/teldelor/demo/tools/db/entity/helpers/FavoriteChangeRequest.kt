/*
 * Delegates to the model's favoriteChangeRequest and returns its Resource result unchanged.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.favoriteChangeRequest(model: SessionDbModel): Resource<Unit> {
    return model.favoriteChangeRequest()
}
