/*
 * Inserts one content item through the DAO that matches its subtype, either image or media.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity

fun saveContentEntity(content: ContentEntity, room: DbRepositoryRoom) {
    if (content is ContentEntity.ContentImageEntity)
        room.db.contentImageDAO().insert(content)
    else if (content is ContentEntity.ContentMediaEntity)
        room.db.contentMediaDAO().insert(content)
}
