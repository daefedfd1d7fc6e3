package com.teldelor.demo.ui.helper

/**
 * Marks the holders of group cells that MarginGroupCellDecoration spaces; other holders, such as
 * group headers, get no spacing from it.
 */
interface VerticalMarginHolder
