package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for a Firebase user (not served); the stand-in auth never signs one in. Names as the
 * app calls them: a() uid, g() display name, h() photo URL, i() e-mail.
 */
public class FirebaseUser {

    public String a() {
        return null;
    }

    public String g() {
        return null;
    }

    public Uri h() {
        return null;
    }

    public String i() {
        return null;
    }
}
