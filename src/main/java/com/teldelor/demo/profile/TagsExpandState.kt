package com.teldelor.demo.profile

/**
 * The categories block of a profile: None when there is nothing to fold, otherwise folded
 * (Collapsed) or unfolded (Expanded).
 */
enum class TagsExpandState {
    None, Collapsed, Expanded
}
