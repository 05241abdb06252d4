package app.core;

// Stand-in for androidx.compose.ui.platform's WindowInfo: the window's container size in pixels (width in the high
// 32 bits, height in the low), here the display's.
public final class WindowMetricsImpl {
    public long containerSize() {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        return (long) metrics.widthPixels << 32 | (metrics.heightPixels & 0xffffffffL);
    }
}
