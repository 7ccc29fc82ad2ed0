/*
 * Makes a random 128-bit AES key and encrypts a string with it in ECB mode with PKCS5 padding,
 * returning the result as Base64 with no line breaks.
 */
package sipl.watermelon.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * AES encryption of the password that login stores and compares; nothing decrypts it.
 */
public class SecretKey {

    /**
     * Each call yields a fresh random key, so one password encrypted under two generated keys
     * gives different text.
     */
    public static javax.crypto.SecretKey generateKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey();
    }

    public static String encryptMsg(String message, javax.crypto.SecretKey secret) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        // The text is encoded as UTF-8 before encrypting; a null message throws.
        return Base64.encodeToString(cipher.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
