/*
 * Has three outcomes: true on a matching signature, false when any input is empty or the signature
 * does not match, and IOException when the key or signature cannot be decoded or used.
 */
package com.prisatec.android.ui.subscription;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's data was signed by the store: SHA1withRSA under the app's licence key
 * (Base64 X.509).
 */
public class SignatureVerifier {

    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        // Empty or null inputs return false before any decoding.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The data is checked as UTF-8 bytes, so it must be exactly the string that was
            // signed.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Purchase signature not verified", e);
        }
    }
}
