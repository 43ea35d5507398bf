package com.selvador.ang.encryt;

import android.util.Base64;

/**
 * Standard Base64 without line breaks, the same text as java.util.Base64's basic encoder, for
 * devices below API 26 where that class is missing.
 */
public class Base64ForLower26 {

    public static String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        // android.util.Base64 throws IllegalArgumentException on text that is not valid Base64.
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
