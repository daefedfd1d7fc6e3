/*
 * Groups a list of paged models under a title id as one row of a list. Rows are matched by id.
 * Their content is equal when titleId and pagedSource are equal, and pagedSource is compared with
 * List equality, element by element.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.PagedPresentModel

class RecommendListDataModel(
    val id: Int,
    val pagedSource: List<PagedPresentModel>,
    val titleId: Int
) : EqualsInterface {

    override fun isEqualContent(other: Any?): Boolean {
        if (this === other) return true
        if (other is RecommendListDataModel) {
            return titleId == other.titleId && pagedSource == other.pagedSource
        }
        return false
    }

    override fun isEqualItem(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendListDataModel) return false
        return id == other.id
    }

    /**
     * A null field in Payload means that part is unchanged. If other is not a
     * RecommendListDataModel, both current values are sent.
     */
    data class Payload(val title: Int?, val list: List<PagedPresentModel>?)
    override fun payloadBy(other: EqualsInterface?): Any = if (other is RecommendListDataModel) {
        val titleToChange = titleId
        val listToChange = pagedSource
        Payload(
            title = titleToChange.takeIf { it != other.titleId },
            list = listToChange.takeIf { it != other.pagedSource },
        )
    } else Payload(titleId, pagedSource)
}
