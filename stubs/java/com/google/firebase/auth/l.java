package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's Google provider (not served), under the name the app calls:
 * a(idToken, accessToken) is getCredential.
 */
public class l {

    public static AuthCredential a(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
