/*
 * Two static entry points: encryptPassword delegates to encryptToString, which rebuilds the key
 * and the Cipher on each call and keeps no state.
 */
package com.miremex.library;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts what the app sends to the mall server (login and register passwords, the app password
 * built from password and time, phone-code checks) with the server's RSA public key:
 * RSA/ECB/PKCS1Padding over the UTF-8 bytes, sent as Base64 without line breaks. The server holds the
 * private half. PKCS#1 padding is random, so the same input gives a different text each time.
 */
public class RSAUtil {

    /**
     * PKCS#1 v1.5 in a single block allows at most the key length minus 11 bytes of input. For
     * example, a 1024-bit key takes 117 bytes, about 39 three-byte UTF-8 characters, and longer
     * input makes doFinal fail.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** X.509 (SubjectPublicKeyInfo) DER, Base64; 1024-bit key. */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyuomjm1pew4DglIuoMpwGTOn+/1Bd/1sCf3+WdvbQD8VUBk0Oc+mqP9tojiF5f321eDkE0E+CdK2YWP+tIyArxtURzv2j8yHD8NU07gU/fLygcSA16w8/Z4pACigerQi2kOIJ+jFyWrYJTqwBhKT4tlpbo//6nNaI7Kcb/nKbcwIDAQAB";

    /**
     * A password as the login and register methods take it.
     */
    public static String encryptPassword(String password) {
        return encryptToString(password);
    }

    public static String encryptToString(String data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // A null data throws NullPointerException here, which neither catch handles.
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
