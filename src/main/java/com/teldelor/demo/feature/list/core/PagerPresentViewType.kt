/*
 * Names the kinds of rows the paged list can hold.
 */
package com.teldelor.demo.feature.list.core

enum class PagerPresentViewType {
    Content,
    Header,
    Internal
}
