/*
 * Converts strings to and from the encrypted wire form: encrypt turns UTF-8 text into Base64
 * ciphertext, decrypt reverses that, and both go through cipher.
 */
package com.meldatra.tmyl.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The API wire encryption: AES (ECB, PKCS5 padding) with the application key, carried as Base64
 * text.
 */
public class CryptoUtils {

    public static String encrypt(String plain, String key) {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    public static String decrypt(String base64, String key) {
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.decode(base64, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, byte[] input, String key) {
        try {
            // A new Cipher is made on each call, so no Cipher instance is shared between threads.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's UTF-8 bytes are used directly as the AES key, so they must be 16,
            // 24 or 32 bytes long. Any other length makes init throw InvalidKeyException, which is
            // rethrown as IllegalStateException.
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("API body could not be " + (mode == Cipher.ENCRYPT_MODE ? "encrypted" : "decrypted"), e);
        }
    }
}
