/*
 * Marker interface with no members; it adds nothing beyond the type itself.
 */
package com.teldelor.demo.feature.list.persons.core

interface HeaderHolder
