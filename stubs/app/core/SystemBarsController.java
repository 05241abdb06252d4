package app.core;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

// Stand-in for androidx.core.view.WindowInsetsControllerCompat: shows and hides the system bars of a window.
public abstract class SystemBarsController {
    public final Window window;
    public final WindowInsetsHelper helper;

    protected SystemBarsController(Window window, WindowInsetsHelper helper) {
        this.window = window;
        this.helper = helper;
    }

    public void hideSystemBars() {
        window.getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    public void showSystemBars() {
        window.getInsetsController().show(WindowInsets.Type.systemBars());
    }

    /** Hidden bars come back on a swipe and hide again by themselves. */
    public void setTransientBehavior() {
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
