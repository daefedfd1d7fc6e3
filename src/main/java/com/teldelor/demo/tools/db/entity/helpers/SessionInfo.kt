package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity

/**
 * A session with the user's favourite mark, its pending change and its category.
 */
data class SessionInfo(
    @Embedded val session: SessionEntity,
    @Relation(parentColumn = "session", entityColumn = "id")
    val favorite: UserSessionEntity? = null,
    @Relation(parentColumn = "session", entityColumn = "id")
    val progress: UserSessionProgressEntity? = null,
    @Relation(parentColumn = "category", entityColumn = "id")
    val category: SessionCategoryEntity? = null,
)
