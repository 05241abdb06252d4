// Stand-in for Firebase App Check's AppCheckProviderFactory (Firebase is not served here).
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
