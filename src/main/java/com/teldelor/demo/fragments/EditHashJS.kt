/*
 * Passes a page's hash changes to a Kotlin listener: addJSInterface exposes an instance as editJS,
 * and activate then installs a window.onhashchange handler that calls doStuff with location.hash.
 */
package com.teldelor.demo.fragments

import android.webkit.JavascriptInterface
import android.webkit.WebView

class EditHashJS(private val hashList: List<String>, private val listener: OnReceiveHash?) {

    interface OnReceiveHash {
        fun didReceiveHash(hash: String)
    }

    @JavascriptInterface
    fun doStuff(hash: String) {
        // The listener fires at most once per instance, for the first hash that is in hashList.
        if (once && hashList.contains(hash)) {
            once = false
            listener?.didReceiveHash(hash)
        }
    }

    private var once: Boolean = true

    companion object {
        fun addJSInterface(view: WebView?, hashList: List<String>, hash: OnReceiveHash?) {
            view?.addJavascriptInterface(EditHashJS(hashList, hash), JS_OBJECT)
        }

        fun activate(view: WebView?) {
            val JS = "javascript:(window.onhashchange = function() { editJS.doStuff(location.hash); })()"
            view?.loadUrl(JS)
        }

        private const val JS_OBJECT: String = "editJS"
    }
}
