// Stand-in for Firebase's FirebaseApp (Firebase is not served here): this build has no Firebase configuration, so no app is ever initialised.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    /** Returns null, as Firebase does when no default options are found: this build has no backend. */
    public static FirebaseApp initializeApp(Context context) {
        Log.i("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.");
        return null;
    }

    public static FirebaseApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
    }
}
