/*
 * Two string constants shared by code in the floorplan package.
 */
package com.teldelor.demo.floorplan

const val VISIOGLOBE_STANDARD_TARGETS = "outside"
const val FLOORPLAN_TARGET_MODIFICATOR = "mapviewer"
