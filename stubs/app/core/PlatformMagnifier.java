package app.core;

import android.widget.Magnifier;

// Stand-in for Compose's PlatformMagnifierImpl: the android Magnifier the magnifier node shows, and its size.
public final class PlatformMagnifier {
    public final Object value;

    public PlatformMagnifier(Magnifier magnifier) {
        this.value = magnifier;
    }

    /** The magnifier's width and height in pixels, packed as an IntSize (width in the high half). */
    public long getSize() {
        Magnifier magnifier = (Magnifier) value;
        return ((long) magnifier.getWidth() << 32) | (magnifier.getHeight() & 0xFFFFFFFFL);
    }
}
