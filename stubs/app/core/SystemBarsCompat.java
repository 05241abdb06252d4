package app.core;

import android.view.Window;

// Stand-in for androidx.core's WindowCompat per-release helpers under the name the files use: whether
// the window's content is laid out inside the system bars (true) or edge to edge (false).
public final class SystemBarsCompat {
    private SystemBarsCompat() {
    }

    public static void setLightBarsApi35(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }

    public static void setLightBarsApi30(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
