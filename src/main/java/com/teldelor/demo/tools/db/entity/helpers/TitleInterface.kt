package com.teldelor.demo.tools.db.entity.helpers

/**
 * An item shown under a title.
 */
interface TitleInterface {
    val title: String?
}
