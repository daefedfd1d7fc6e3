package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.CategoryEntity

/**
 * An activity or interest category of speakers, with one of the speakers linked to it.
 */
data class PersonCategory(
    @Embedded val category: CategoryEntity,
    val speaker: Long? = null,
)
