/*
 * Turns strings into Base64 Aead ciphertext and back, passing key as associated data, so
 * decryption needs the key used to encrypt.
 */
package com.teldelor.libraries.utils.extension

import android.util.Base64
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.Aead

fun String.decrypt(cryptAEAD: Aead?, key: ByteArray): String? = try {
    val data = Base64.decode(this, Base64.NO_WRAP)
    cryptAEAD?.decrypt(data, key)?.let {
        String(it)
    }
} catch (e: Exception) {
    // Any failure, such as bad Base64 or a mismatched key, yields null.
    null
}

fun String.encrypt(cryptAEAD: Aead?, key: ByteArray): String? {
    val data = toByteArray().run {
        ByteString.copyFrom(this)
    }
    return cryptAEAD?.encrypt(data.toByteArray(), key)?.let {
        Base64.encodeToString(it, Base64.NO_WRAP)
    }
}
