package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth (not served): nobody is signed in and signing in fails. Names as
 * the app calls them: a() current user, a(credential) signInWithCredential, d() signOut.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser a() {
        return null;
    }

    public Task<Void> a(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not served here"));
    }

    public void d() {
    }
}
