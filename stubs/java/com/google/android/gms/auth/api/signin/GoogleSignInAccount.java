package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a Google account (not served); the stand-in sign-in never yields one. b() is
 * getIdToken.
 */
public class GoogleSignInAccount {

    public String b() {
        return null;
    }
}
