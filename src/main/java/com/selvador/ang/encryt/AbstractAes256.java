package com.selvador.ang.encryt;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC in the OpenSSL format ("openssl enc -aes-256-cbc -md md5"): the output is
 * "Salted__", an 8-byte random salt, then the cipher text; key and IV come from the passphrase and
 * the salt by EVP_BytesToKey with MD5. Subclasses add the Base64 text form.
 */
public abstract class AbstractAes256 {

    /**
     * The 8 magic bytes that openssl writes first.
     */
    private static final byte[] SALTED = "Salted__".getBytes(StandardCharsets.US_ASCII);
    private static final int SALT_LENGTH = 8;
    private static final int KEY_LENGTH = 32;
    private static final int IV_LENGTH = 16;

    /**
     * Encrypts raw bytes; returns the raw salted cipher bytes (not Base64).
     */
    protected static byte[] _encrypt(byte[] input, byte[] passphrase) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] salt = new byte[SALT_LENGTH];
        // A fresh salt on every call, so the same input and passphrase give different output each
        // time.
        new SecureRandom().nextBytes(salt);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, passphrase, salt).doFinal(input);
        // Layout is 8 magic bytes, 8 salt bytes, then the cipher text. For example, 20 plain bytes
        // pad to 32, giving 48 bytes in all.
        byte[] out = new byte[SALTED.length + SALT_LENGTH + encrypted.length];
        System.arraycopy(SALTED, 0, out, 0, SALTED.length);
        System.arraycopy(salt, 0, out, SALTED.length, SALT_LENGTH);
        System.arraycopy(encrypted, 0, out, SALTED.length + SALT_LENGTH, encrypted.length);
        return out;
    }

    /**
     * Decrypts raw salted cipher bytes as made by {@link #_encrypt}; returns the plain bytes.
     */
    protected static byte[] _decrypt(byte[] crypted, byte[] passphrase) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Bytes 8 to 15 are the salt, and the cipher text starts at byte 16.
        byte[] salt = Arrays.copyOfRange(crypted, SALTED.length, SALTED.length + SALT_LENGTH);
        int offset = SALTED.length + SALT_LENGTH;
        // A wrong passphrase usually ends here in BadPaddingException, because the padding check
        // on the last block fails.
        return cipher(Cipher.DECRYPT_MODE, passphrase, salt).doFinal(crypted, offset, crypted.length - offset);
    }

    private static Cipher cipher(int mode, byte[] passphrase, byte[] salt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // EVP_BytesToKey with MD5 and one round: D1 = MD5(pass + salt), Dn = MD5(Dn-1 + pass + salt),
        // joined until there are enough bytes for the key and then the IV.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] keyAndIv = new byte[KEY_LENGTH + IV_LENGTH];
        // Empty for the first round, so D1 hashes only the passphrase and the salt.
        byte[] block = new byte[0];
        // MD5 gives 16 bytes per round, so three rounds fill the 48 bytes: rounds 1 and 2 make the
        // key, round 3 the IV.
        for (int filled = 0; filled < keyAndIv.length; filled += block.length) {
            md5.update(block);
            md5.update(passphrase);
            md5.update(salt);
            // digest() also resets md5, so each round starts from an empty state.
            block = md5.digest();
            System.arraycopy(block, 0, keyAndIv, filled, Math.min(block.length, keyAndIv.length - filled));
        }
        // PKCS5 padding is what openssl enc uses by default, so each side can read the other's
        // output.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode,
                new SecretKeySpec(Arrays.copyOfRange(keyAndIv, 0, KEY_LENGTH), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(keyAndIv, KEY_LENGTH, KEY_LENGTH + IV_LENGTH)));
        return cipher;
    }
}
