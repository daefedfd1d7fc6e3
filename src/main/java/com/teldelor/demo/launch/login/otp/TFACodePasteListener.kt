package com.teldelor.demo.launch.login.otp

import android.widget.EditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/**
 * Takes a pasted text that the listener accepts as a whole one-time code and hands it to the
 * listener instead of this field; any other paste is inserted as usual.
 */
fun EditText.setTFACodePasteListener(listener: OnTFACodePastedListener) {
    ViewCompat.setOnReceiveContentListener(this, arrayOf("text/*")) { _, payload ->
        if (payload.source != ContentInfoCompat.SOURCE_CLIPBOARD) return@setOnReceiveContentListener payload
        val clip = payload.clip
        val text = (0 until clip.itemCount).joinToString("") { clip.getItemAt(it).text?.toString().orEmpty() }.trim()
        if (listener.isValidTFACode(text)) {
            listener.onTFACodePasted(text)
            null
        } else payload
    }
}
