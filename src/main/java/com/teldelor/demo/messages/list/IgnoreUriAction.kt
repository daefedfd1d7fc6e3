/*
 * A Uri callback that does nothing with the Uri it receives.
 */
package com.teldelor.demo.messages.list

import android.net.Uri

private object IgnoreUriAction : (Uri) -> Unit{
    override fun invoke(uri: Uri) {
    }
}
