/*
 * Wraps a ContentEntity with its selected state and a colorTime Long value.
 */
package com.teldelor.demo.meeting.wizard.container

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.common.ContentEntity

@Keep
data class ContentContainer(
    val content: ContentEntity,
    val selected: Boolean,
    val colorTime: Long
)
