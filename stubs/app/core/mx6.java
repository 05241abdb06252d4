package app.core;

import android.content.Context;

// Stand-in for Play services' resource helper under its raw name: f is the package the app's resources are in, its
// own package.
public final class mx6 {
    private mx6() {
    }

    public static String f(Context context) {
        return context.getPackageName();
    }
}
