/*
 * Declares a private function with an empty body that does nothing.
 */
package com.teldelor.demo.synchronization

private fun noOpTask() {}
