// Stand-in for Firebase Instance ID (firebase-iid is served, but needs an initialised FirebaseApp
// with the project's Google services settings, which the app does not have here), with the name
// the code calls: d() is this app instance's push token, made once and kept.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String d() {
        return token;
    }
}
