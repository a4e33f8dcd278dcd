package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's credential (not served).
 */
public class AuthCredential {
}
