package com.teldelor.demo.connections

/**
 * The kinds a connection can be filtered by; code is the id of its filter entry.
 */
enum class ByFilterModel(val code: Long) {
    Speaker(0),
    Moderator(1),
    Exhibitor(2),
    Visitor(3),
    Product(4),
    Brand(5),
}
