/*
 * Encrypts text with AES under a fixed key and Base64-encodes it without line breaks. Decrypt
 * reverses both steps, so it only accepts output of encrypt.
 */
package com.selmero.core.net

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private const val KEY = "YOUR_16_BYTE_KEY"

    /**
     * Gets a fresh Cipher per call, so calls share no cipher state.
     */
    private fun aes(mode: Int, data: ByteArray) = Cipher.getInstance("AES/ECB/PKCS5Padding")
        .apply { init(mode, SecretKeySpec(KEY.toByteArray(), "AES")) }.doFinal(data)

    fun encrypt(data: String): String = Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, data.toByteArray()), Base64.NO_WRAP)

    fun decrypt(data: String) = String(aes(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP)))
}
