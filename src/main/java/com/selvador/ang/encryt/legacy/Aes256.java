/*
 * Gives the same four encrypt and decrypt calls as the SDK-switched class, using
 * android.util.Base64 with NO_WRAP on every path. The String forms encode plain text and keys as
 * UTF-8. Each encrypt result is Base64 that the matching decrypt overload decodes before it calls
 * the inherited _decrypt.
 */
package com.selvador.ang.encryt.legacy;

import android.util.Base64;

import com.selvador.ang.encryt.AbstractAes256;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Aes256 extends AbstractAes256 {
    /**
     * 解密
     */
    public static String decrypt(String strToDecrypt, String secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // android.util.Base64.decode throws IllegalArgumentException on bad padding, so malformed
        // input fails before any decryption is tried.
        return new String(_decrypt(Base64.decode(strToDecrypt, Base64.NO_WRAP), secretKey.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] strToDecrypt, byte[] secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return _decrypt(Base64.decode(strToDecrypt, Base64.NO_WRAP), secretKey);
    }


    /**
     * 加密为字符串
     */
    public static String encrypt(String strToEncrypt, String secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // NO_WRAP keeps the output on a single line with no trailing newline, which DEFAULT would
        // add.
        return Base64.encodeToString(_encrypt(strToEncrypt.getBytes(StandardCharsets.UTF_8), secretKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

    }

    /**
     * 加密为 Base64 字节
     */
    public static byte[] encrypt(byte[] strToEncrypt, byte[] secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Returns Base64 bytes, not ciphertext; feed them back through decrypt(byte[], byte[]).
        return Base64.encode(_encrypt(strToEncrypt, secretKey), Base64.NO_WRAP);

    }

}
