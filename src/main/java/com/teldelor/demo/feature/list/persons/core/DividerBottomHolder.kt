/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.teldelor.demo.feature.list.persons.core

interface DividerBottomHolder
