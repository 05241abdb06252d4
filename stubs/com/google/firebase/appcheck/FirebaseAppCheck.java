// Stand-in for Firebase App Check (Firebase is not served here): needs the default FirebaseApp, which this build never has.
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
