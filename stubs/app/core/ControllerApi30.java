package app.core;

import android.view.View;
import android.view.Window;

// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 30 and above (kind 1);
// kind 0 is the one for older versions, which works through the decor view's system UI flags.
public final class ControllerApi30 extends SystemBarsController {
    private static final int BARS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    public final byte kind;

    public ControllerApi30(Window window, WindowInsetsHelper helper, byte kind) {
        super(window, helper);
        this.kind = kind;
    }

    @Override
    public void hideSystemBars() {
        if (kind != 0) {
            super.hideSystemBars();
        } else {
            helper.view.setSystemUiVisibility(helper.view.getSystemUiVisibility() | BARS);
        }
    }

    @Override
    public void showSystemBars() {
        if (kind != 0) {
            super.showSystemBars();
        } else {
            helper.view.setSystemUiVisibility(helper.view.getSystemUiVisibility() & ~BARS);
        }
    }

    @Override
    public void setTransientBehavior() {
        if (kind != 0) {
            super.setTransientBehavior();
        } else {
            helper.view.setSystemUiVisibility(helper.view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
