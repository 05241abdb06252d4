package app.core;

import android.view.Window;

// Stand-in under a raw name for the dialog layout's height bound on API 30 and 31 (a): the window's current bounds.
public final class tk {
    public static final tk a = new tk();

    public int a(Window window) {
        return window.getWindowManager().getCurrentWindowMetrics().getBounds().height();
    }
}
