package app.core;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

// Stand-in for a Compose view added straight to the window manager (an overlay, Compose's PopupLayout): release()
// drops its content; M and N are the window manager and the window's layout params it is added with.
public class ComposeOverlay extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager M;
    public final WindowManager.LayoutParams N = new WindowManager.LayoutParams();
    public ClickAction onDismissRequest;

    public ComposeOverlay(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        this.M = windowManager;
    }

    public void release() {
        removeAllViews();
    }

    /** PopupLayout.updateParameters: the dismiss action, the window's flags, its test tag and layout direction. */
    public void o(ClickAction onDismissRequest, WindowFlags properties, String testTag, DrawState layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.N.flags = properties.flags;
        setTag(testTag);
        setLayoutDirection(layoutDirection == DrawState.Rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        if (isAttachedToWindow()) {
            this.M.updateViewLayout(this, this.N);
        }
    }
}
