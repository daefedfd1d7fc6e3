/*
 * Builds a category hierarchy from a flat list and converts it into nested FilterModel lists for
 * filter selection. prepareTree finds the root categories and lets each one fill its own subtree.
 * prepareCategories then walks that tree recursively, producing one FilterModel per node.
 * decrementLevel shifts the levels of an existing FilterModel tree up by one.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.filterable.filterselection.FilterModel

abstract class CategoryTree() : CategoryTreeInterface {

    companion object {
        private val TAG = CategoryTree::class.java.simpleName

        /**
         * Recursion applies the shift to every depth, so a node at level 2 becomes 1. A null list,
         * or null items, stays null.
         */
        fun decrementLevel(list: List<FilterModel>?): List<FilterModel>? =
            list?.map {
                it.copy(
                    items = decrementLevel(it.items),
                    itemLevel = it.itemLevel - 1
                )
            }

        fun prepareTree(categories: List<CategoryTreeInterface>): List<CategoryTreeInterface> {
            val parents: ArrayList<CategoryTreeInterface> = arrayListOf()
            categories.forEach {
                val parentId = it.parent
                // A category is a root when no category in the list has its parent id. For
                // example, with ids 1 (parent null), 2 (parent 1) and 3 (parent 9), the roots are
                // 1 and 3.
                if (!categories.any { it.id == parentId }) {
                    parents.add(it)
                }
            }
            parents.forEach { parent: CategoryTreeInterface ->
                parent.populateChildren(categories)
            }
            return parents
        }

        fun prepareCategories(
            categories: List<CategoryTreeInterface>,
            level: Int = 0,
            filterType: FilterModel.FilterType = FilterModel.FilterType.ProductCategory,
            group: Int,
            filterId: Long? = null
        ): List<FilterModel> {

            val result: ArrayList<FilterModel> = arrayListOf()

            categories.forEachIndexed { index, it ->
                val items =
                    if (it.children.isEmpty().not())
                        // Descendants receive the id of their top-level ancestor, not their direct
                        // parent. If the outer call passes null, a root's nodes all carry that
                        // root's id as parentFilterId, while the root itself keeps the filterId
                        // passed in.
                        prepareCategories(it.children,
                            level + 1,
                            filterType,
                            group,
                            filterId ?: it.id)
                    else
                        null
                result.add(
                    FilterModel(
                        id = it.id,
                        title = it.title ?: "",
                        groupType = filterType,
                        items = items,
                        itemType = if (!items.isNullOrEmpty()) FilterModel.FilterItemType.Expandable else FilterModel.FilterItemType.Checkable,
                        itemLevel = level,
                        position = index,
                        groupId = group,
                        parentFilterId = filterId
                    )
                )
            }
            return result
        }


    }
}
