/*
 * A window insets wrapper that adds system gesture, mandatory system gesture and tappable element
 * insets read from the platform WindowInsets. Each of the three is converted with EdgeInsets.from
 * on its first request and then cached. Both constructors start with all three caches empty, so a
 * copy never shares cached values with the object it came from.
 */
package app.core;


import android.view.WindowInsets;

public class WindowInsetsCompat2 extends DisplayCutoutInsets {
    public EdgeInsets cachedMandatoryInsets;
    public EdgeInsets cachedSystemGestureInsets;
    public EdgeInsets cachedTappableInsets;

    public WindowInsetsCompat2(WindowInsetsCompat windowInsetsCompat, WindowInsets insets) {
        super(windowInsetsCompat, insets);
        this.cachedSystemGestureInsets = null;
        this.cachedMandatoryInsets = null;
        this.cachedTappableInsets = null;
    }

    @Override
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        // The result wraps the new platform WindowInsets returned by WindowInsets.inset, and this
        // object's caches are not carried over to it.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.inset(i, i2, i3, i4), null);
    }

    @Override
    public EdgeInsets systemGestureInsets() {
        // A null field means the value has not been read yet. After the first read, the stored
        // EdgeInsets is returned every time.
        if (this.cachedSystemGestureInsets == null) {
            this.cachedSystemGestureInsets = EdgeInsets.from(this.platformInsets.getSystemGestureInsets());
        }
        return this.cachedSystemGestureInsets;
    }

    @Override
    public EdgeInsets mandatorySystemGestureInsets() {
        if (this.cachedMandatoryInsets == null) {
            this.cachedMandatoryInsets = EdgeInsets.from(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.cachedMandatoryInsets;
    }

    @Override
    public EdgeInsets tappableElementInsets() {
        if (this.cachedTappableInsets == null) {
            this.cachedTappableInsets = EdgeInsets.from(this.platformInsets.getTappableElementInsets());
        }
        return this.cachedTappableInsets;
    }

    public WindowInsetsCompat2(WindowInsetsCompat windowInsetsCompat, WindowInsetsCompat2 windowInsetsCompat2) {
        super(windowInsetsCompat, windowInsetsCompat2);
        this.cachedSystemGestureInsets = null;
        this.cachedMandatoryInsets = null;
        this.cachedTappableInsets = null;
    }
}
