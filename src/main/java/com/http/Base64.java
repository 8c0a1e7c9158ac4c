package com.http;

/**
 * Base64 text of the DES-encrypted Authorization header, and its reverse.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decode2(String text) {
        return java.util.Base64.getDecoder().decode(text);
    }
}
