/*
 * Keeps only the wrapped products whose checked flag is set, in their original order; an empty
 * list gives an empty list.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel

internal val List<FilterItemWrapper<ProductCheckDbModel>>.checkedProductItems:List<FilterItemWrapper<ProductCheckDbModel>>
    get() = filter{it.item.checked}
