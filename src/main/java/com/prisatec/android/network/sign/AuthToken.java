/*
 * Holds one token string, set at construction and only read afterwards.
 */
package com.prisatec.android.network.sign;

public class AuthToken {

    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
