package com.teldelor.demo.launch

/**
 * The launch screen host that tints its bars: colors are the primary, icon and title colours, or
 * null for the app's own.
 */
interface LaunchColorizeListener {
    fun colorize(colors: List<Int>? = null)
}
