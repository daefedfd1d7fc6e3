package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentSelected
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ContentSelected>>.combineSelectedContents(images: List<Long>, media: List<Long>) {
    // Images come first, then media; each entry sets exactly one id.
    emit(images.map { ContentSelected(imageId = it, mediaId = null) } + media.map { ContentSelected(imageId = null, mediaId = it) })
}
