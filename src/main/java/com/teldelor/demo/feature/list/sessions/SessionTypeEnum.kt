package com.teldelor.demo.feature.list.sessions

/**
 * The row look of a session adapter: the main list, the recommended top list, or on-demand rows.
 */
enum class SessionTypeEnum {
    Regular,
    Recommended,
    OnDemand
}
