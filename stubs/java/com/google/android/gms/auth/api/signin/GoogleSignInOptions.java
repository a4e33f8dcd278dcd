package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for Google Sign-In's options (not served): holds nothing, as no sign-in runs here.
 * Names as the app calls them: f (default sign-in), Builder a (id token, scope), b (e-mail),
 * d (build).
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions f = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder a(String serverClientId) {
            return this;
        }

        public Builder a(Scope scope) {
            return this;
        }

        public Builder b() {
            return this;
        }

        public GoogleSignInOptions d() {
            return new GoogleSignInOptions();
        }
    }
}
