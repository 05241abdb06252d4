// Stand-in for Firebase Auth's FirebaseUser (Firebase is not served here).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();
}
