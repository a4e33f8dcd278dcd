package com.prisatec.android.network.crypto;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request's "data" field with the session token: AES over the MD5 of the token,
 * sent as Base64.
 */
public class DataCipher {

    public static String encrypt(String data, String key) {
        try {
            byte[] secret = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
            return Base64Util.encode(cipher.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            return data;
        }
    }
}
