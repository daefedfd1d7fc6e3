/*
 * Tree node for categories, with a default method that links each node to its children in a flat
 * list and totals item counts across its subtree.
 */
package com.teldelor.demo.tools.db.entity.helpers

interface CategoryTreeInterface : TitleInterface {
    val id: Long
    val parent: Long?
    val itemsCount: Int
    var children: List<CategoryTreeInterface>
    var childrenCount: Int

    fun populateChildren(items: List<CategoryTreeInterface>): Int {
        // Children are the items whose parent equals this id. Nodes with a null parent are never
        // attached.
        children = items.mapNotNull {
            if (it.parent != null && it.parent == id) {
                it
            } else {
                null
            }
        }
        var count = 0
        children.forEach { child ->
            child.childrenCount = child.populateChildren(items)
            // For example, a child with itemsCount 3 whose descendants total 2 adds 5. The
            // recursive call also sets childrenCount on every descendant.
            count += child.itemsCount + child.childrenCount
        }
        childrenCount = count

        return count
    }

}
