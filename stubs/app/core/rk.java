package app.core;

import android.view.Window;

// Stand-in under a raw name for the dialog layout's height bound before API 30 (a): the display's height.
public final class rk {
    public static final rk a = new rk();

    public int a(Window window) {
        return window.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
