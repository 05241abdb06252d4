package app.core;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

// Stand-in for a Compose view added straight to the window manager (an overlay): release() drops its content.
public class ComposeOverlay extends FrameLayout {
    public final WindowManager windowManager;

    public ComposeOverlay(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
    }

    public void release() {
        removeAllViews();
    }
}
