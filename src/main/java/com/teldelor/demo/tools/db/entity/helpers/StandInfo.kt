/*
 * Pairs a stand with its optional exhibitor and categories. The visited value is true when a visit
 * record exists, is computed once, and stays out of the data-class equals.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity

@Keep
data class StandInfo(
    val stand: StandEntity,
    val exhibitor: ExhibitorEntity?,
    val categories: List<CategoryEntity>?,
    private val _visited: UserStandVisitedEntity?,
) {
    val visited by lazy { _visited != null }
}
