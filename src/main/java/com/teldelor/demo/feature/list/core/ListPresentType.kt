package com.teldelor.demo.feature.list.core

/**
 * How a paged list shows its rows: a list, a grid, or the horizontal top (sponsored/recommended)
 * list.
 */
enum class ListPresentType {
    List,
    Grid,
    TopList
}
