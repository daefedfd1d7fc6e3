// Stands in for the device's Android Keystore (the "AndroidKeyStore" security provider), which a JVM host
// such as Robolectric does not have: a provider of that name whose AES key generator makes software keys of
// the size a KeyGenParameterSpec asks for. The host installs it before the app starts.
package com.teldelor.stubs.keystore

import android.security.keystore.KeyGenParameterSpec
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "Software stand-in for the Android Keystore") {

    init {
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private val generator = KeyGenerator.getInstance("AES")

        override fun engineInit(random: SecureRandom?) = generator.init(random ?: SecureRandom())

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val size = (params as? KeyGenParameterSpec)?.keySize?.takeIf { it > 0 } ?: 256
            generator.init(size, random ?: SecureRandom())
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = generator.init(keysize, random ?: SecureRandom())

        override fun engineGenerateKey(): SecretKey = generator.generateKey()
    }

    companion object {
        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
