/*
 * Declares a single back-press callback that returns a Boolean.
 */
package com.teldelor.demo.main

interface OnBackClickListener {
    fun onBackClick(): Boolean
}
