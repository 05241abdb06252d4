package app.core;

import android.view.Window;

// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 35 and above.
public final class ControllerApi35 extends SystemBarsController {
    public final byte kind;

    public ControllerApi35(Window window, WindowInsetsHelper helper, byte kind) {
        super(window, helper);
        this.kind = kind;
    }
}
