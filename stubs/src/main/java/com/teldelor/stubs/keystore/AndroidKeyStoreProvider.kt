// Stands in for the device's Android Keystore (the "AndroidKeyStore" security provider), which a JVM host
// such as Robolectric does not have: a provider of that name with a key store held in memory for the process
// and an AES key generator that makes software keys of the size a KeyGenParameterSpec asks for, kept in that
// store under the spec's alias. The host installs it before the app starts.
package com.teldelor.stubs.keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "Software stand-in for the Android Keystore") {

    init {
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private val generator = KeyGenerator.getInstance("AES")
        private var alias: String? = null

        /**
         * Unlike the Android Keystore, which throws IllegalStateException here and for the
         * key-size overload, this init needs no KeyGenParameterSpec.
         */
        override fun engineInit(random: SecureRandom?) = generator.init(random ?: SecureRandom())

        /**
         * Params that are not a KeyGenParameterSpec give a 256-bit key kept under no alias, where
         * the Android Keystore throws InvalidAlgorithmParameterException.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec
            alias = spec?.keystoreAlias
            generator.init(spec?.keySize?.takeIf { it > 0 } ?: 256, random ?: SecureRandom())
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = generator.init(keysize, random ?: SecureRandom())

        /**
         * getEncoded on this software key gives its bytes, whereas on an Android Keystore key it
         * gives null.
         */
        override fun engineGenerateKey(): SecretKey = generator.generateKey().also { key -> alias?.let { keys[it] = key } }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    companion object {
        private val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
