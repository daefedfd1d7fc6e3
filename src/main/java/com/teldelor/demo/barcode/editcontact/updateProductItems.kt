/*
 * Turns products into filterable wrappers sorted by title on the default dispatcher, marking each
 * one as checked when its id is in checked. A null receiver gives null. Every wrapper gets the
 * same colorTime and placeholder flag, and each gets its own new InteractionContainer.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun List<ProductEntity>?.updateProductItems(checked:List<Long>,colorTime:Long,showPlaceholder:Boolean = false)= withContext(Dispatchers.Default){
    this@updateProductItems?.sortedBy{it.title}?.map { it ->
        FilterItemWrapper(
            ProductCheckDbModel(
                it,
                checked.contains(it.id)
            ), colorLastTime = colorTime, showPlaceholder = showPlaceholder, enableInteraction = InteractionContainer()
        )
    }
}
