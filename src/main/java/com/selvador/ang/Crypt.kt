/*
 * Provides string helpers over two ciphers. encrypt and decrypt use CryptLib with a random IV and
 * KEY, while aesEncrypt and aesDecrypt use Aes256 with AES_KEY. Each one returns empty input
 * unchanged and returns an empty string if the cipher throws.
 */
package com.selvador.ang

import com.selvador.ang.encryt.Aes256
import com.selvador.ang.util.CryptLib

object Crypt {

    const val KEY: String = "YOUR_CRYPT_KEY"
    const val AES_KEY: String = "YOUR_AES_KEY"
    /**
     * The CryptLib instance is created on the first call to encrypt or decrypt and then reused.
     */
    private val lib by lazy { CryptLib() }


    fun encrypt(originStr: String): String {
        if (originStr.isEmpty()) return originStr
        return try {
            lib.encryptPlainTextWithRandomIV(originStr, KEY)
        } catch (e: Exception) {
            ""
        }
    }

    fun decrypt(encryptStr: String): String {
        if (encryptStr.isEmpty()) return encryptStr
        return try {
            lib.decryptCipherTextWithRandomIV(encryptStr, KEY)
        } catch (e: Exception) {
            ""
        }
    }

    fun aesEncrypt(originStr: String): String {
        if (originStr.isEmpty()) return originStr
        return try {
            Aes256.encrypt(originStr, AES_KEY)
        } catch (e: Exception) {
            ""
        }
    }

    fun aesDecrypt(encryptStr: String): String {
        if (encryptStr.isEmpty()) return encryptStr
        return try {
            Aes256.decrypt(encryptStr, AES_KEY)
        } catch (e: Exception) {
            ""
        }
    }
}
