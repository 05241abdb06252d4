package app.core;

import android.app.Activity;
import android.graphics.Rect;

// Stand-in for androidx.window's BoundsHelperApi30: on API 30 and later the window manager reports the window's current bounds itself.
public final class WindowBoundsApi30 implements WindowBoundsCalculator {
    public static final WindowBoundsApi30 INSTANCE = new WindowBoundsApi30();

    private WindowBoundsApi30() {
    }

    @Override
    public Rect computeBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
