/*
 * Singleton usable wherever a () -> String is expected, returning the same fixed string on each
 * call.
 */
package com.teldelor.demo.tools.db.entity.helpers

internal object ImageBucketDefault: () -> String {
    override fun invoke(): String {
        return ""
    }
}
