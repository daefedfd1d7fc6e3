package com.teldelor.demo.launch.login.external

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.isValidUrl

/**
 * The external log-in page's state: where it starts (startUrl), the front host that answers the
 * log-in (frontUri), the registration page for an inactive account and the last page shown.
 */
class ExternalLoginViewModel(arguments: Bundle?) : ViewModel() {

    val startUrl: String? = arguments?.getString(ExternalLoginFragment.ArgExternalUrl)

    val frontUri: Uri? = arguments?.getString(ExternalLoginFragment.ArgWebUrl)?.let { Uri.parse(it) }

    // A registerUrl that is not a full URL is a path on the front host.
    val registerUrlString: String? = AppDelegate.instance.config?.registerUrl?.let { url ->
        if (url.isValidUrl()) url else frontUri?.let { "$it$url" }
    }

    // The page to show when the view is made: the start page until another one has finished.
    var lastUrl: String? = startUrl

    class Factory(private val arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ExternalLoginViewModel(arguments) as T
        }
    }
}
