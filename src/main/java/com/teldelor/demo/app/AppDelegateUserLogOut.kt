/*
 * Declares a private lambda that takes no arguments and does nothing.
 */
package com.teldelor.demo.app

private val AppDelegateUserLogOut: () -> Unit = {
}
