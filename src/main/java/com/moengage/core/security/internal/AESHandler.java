/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, passing them around as
 * Base64 text. encrypt draws a fresh random IV, prepends it to the ciphertext through addIV and
 * Base64-encodes the result. decrypt reverses this: it reads the IV from the first BLOCK_SIZE
 * bytes through getIvParameterSpec and hands the remainder from removeIV to the cipher. All
 * methods are static and share no state, so both sides only need the same key string.
 */
package com.moengage.core.security.internal;

import android.util.Base64;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.UtilsKt;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHandler {
    /**
     * This is the IV length and the size of the prefix that removeIV strips, and it matches the
     * AES block size. For example, a 5-byte message pads to one 16-byte block, so the output holds
     * 16 IV bytes plus 16 ciphertext bytes, 32 in all.
     */
    private static final int BLOCK_SIZE = 16;

    private static final String TAG = "Security_1.0.00_AESHandler";

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * function used to encrypt a message.
     *
     * @param key     private key.
     * @param message message to be encrypted.
     * @return Base64 of the IV followed by the ciphertext, or null if key or message is empty.
     * @throws Exception
     */
    public static String encrypt(String key, String message) throws Exception {
        if (UtilsKt.isNullOrEmpty(key) || UtilsKt.isNullOrEmpty(message)) {
            Logger.v(TAG + " encrypt() : key/text is null.");
            return null;
        }

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        // The key string's bytes are used directly as the AES key, so their count must be 16, 24
        // or 32, or cipher.init throws.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");

        IvParameterSpec ivParms = generateIvParameterSpec();
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParms);
        byte[] encrypted = cipher.doFinal(message.getBytes(CHARSET_NAME));
        encrypted = addIV(encrypted, ivParms.getIV());
        return (Base64.encodeToString(encrypted, Base64.DEFAULT));
    }

    /**
     * function used to decrypt a message.
     *
     * @param key            private key.
     * @param encyptedString encrypted message.
     * @return decrypted message, or null if key or message is empty.
     * @throws Exception
     */
    public static String decrypt(String key, String encyptedString) throws Exception {
        if (UtilsKt.isNullOrEmpty(key) || UtilsKt.isNullOrEmpty(encyptedString)) {
            Logger.v(TAG + " decrypt() : key/text is null.");
            return null;
        }

        // The decoded bytes must be at least BLOCK_SIZE long, or the arraycopy in
        // getIvParameterSpec throws.
        byte[] encrypted = Base64.decode(encyptedString.getBytes(CHARSET_NAME), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, getIvParameterSpec(encrypted));
        return (new String(cipher.doFinal(removeIV(encrypted))));
    }

    private static IvParameterSpec generateIvParameterSpec() {
        byte[] iv = new byte[BLOCK_SIZE];
        // A new IV on each call makes two encryptions of the same message give different output.
        new SecureRandom().nextBytes(iv);
        return (new IvParameterSpec(iv));
    }

    private static IvParameterSpec getIvParameterSpec(byte[] ciphertext) {
        byte[] iv = new byte[BLOCK_SIZE];
        System.arraycopy(ciphertext, 0, iv, 0, iv.length);
        return (new IvParameterSpec(iv));
    }

    private static byte[] addIV(byte[] ciphertext, byte[] iv) {
        int ivSize = iv.length;
        int ciphertextSize = ciphertext.length;
        byte[] ivCiphertext = new byte[iv.length + ciphertext.length];

        System.arraycopy(iv, 0, ivCiphertext, 0, ivSize);
        System.arraycopy(ciphertext, 0, ivCiphertext, ivSize, ciphertextSize);

        return (ivCiphertext);
    }

    private static byte[] removeIV(byte[] ivCiphertext) {
        int ciphertextSize = ivCiphertext.length - BLOCK_SIZE;
        byte[] ciphertext = new byte[ciphertextSize];

        System.arraycopy(ivCiphertext, BLOCK_SIZE, ciphertext, 0, ciphertextSize);

        return (ciphertext);
    }
}
