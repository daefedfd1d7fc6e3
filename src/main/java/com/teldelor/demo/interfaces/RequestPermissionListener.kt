/*
 * Lets a caller ask for write-external-storage permission, with an optional callback.
 */
package com.teldelor.demo.interfaces

interface RequestPermissionListener {
    fun requestWriteExternalPermission(callback: (() -> Unit)?)
}
