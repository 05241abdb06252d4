package app.core;

import android.view.Window;

// Stand-in for the API 35 window frame-rate compat call: lets the window run at its preferred refresh rate
// instead of the power-saving balanced one.
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void tuneFrameRate(Window window) {
        window.setFrameRatePowerSavingsBalanced(false);
    }
}
