/*
 * Encrypts and decrypts strings or byte arrays with the inherited _encrypt and _decrypt, wrapping
 * the ciphertext in Base64 text. Each method picks its Base64 codec at run time from the device
 * SDK level, so one API serves old and new Android releases. The String overloads convert text and
 * keys as UTF-8. Decrypting expects the same Base64 text that the matching encrypt call produced.
 */
package com.selvador.ang.encryt;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Aes256 extends AbstractAes256 {

    /**
     * 解密
     */
    public static String decrypt(String strToDecrypt, String secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // java.util.Base64 exists only from API 26 (Android O), so older devices fall through to
        // Base64ForLower26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The basic java.util.Base64 decoder rejects line breaks and any character outside the
            // Base64 alphabet with an IllegalArgumentException, before _decrypt runs.
            return new String(_decrypt(Base64.getDecoder().decode(strToDecrypt), secretKey.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } else {
            return new String(_decrypt(Base64ForLower26.decode(strToDecrypt), secretKey.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] strToDecrypt, byte[] secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return _decrypt(Base64.getDecoder().decode(strToDecrypt), secretKey);
        } else {
            // new String without a charset uses the platform default charset to turn the Base64
            // bytes back into text for the older codec.
            return _decrypt(Base64ForLower26.decode(new String(strToDecrypt)), secretKey);
        }
    }


    /**
     * 加密为字符串
     */
    public static String encrypt(String strToEncrypt, String secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(_encrypt(strToEncrypt.getBytes(StandardCharsets.UTF_8), secretKey.getBytes(StandardCharsets.UTF_8)));
        } else {
            return Base64ForLower26.encode(_encrypt(strToEncrypt.getBytes(StandardCharsets.UTF_8), secretKey.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /**
     * 加密为 Base64 字节
     */
    public static byte[] encrypt(byte[] strToEncrypt, byte[] secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns the Base64 text as bytes rather than the raw ciphertext, so callers must
            // pass the result to the byte decrypt overload, which decodes it first.
            return Base64.getEncoder().encode(_encrypt(strToEncrypt, secretKey));
        } else {
            // The older codec yields a String, so it is turned into UTF-8 bytes to match the
            // byte[] return type of the newer branch.
            return Base64ForLower26.encode(_encrypt(strToEncrypt, secretKey)).getBytes(StandardCharsets.UTF_8);
        }
    }


}
