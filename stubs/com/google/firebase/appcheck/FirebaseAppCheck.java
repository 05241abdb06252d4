// Stand-in for Firebase App Check (Firebase is not served here): keeps the provider factory it is given; no attestation is made.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppCheck {
    private AppCheckProviderFactory factory;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseAppCheck();
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
