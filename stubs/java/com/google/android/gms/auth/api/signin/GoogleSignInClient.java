package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's client (not served). a() is getSignInIntent (an intent that no
 * activity here answers), b() is signOut.
 */
public class GoogleSignInClient {

    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> b() {
        return Tasks.forResult(null);
    }
}
