package app.core;

import app.aethermusic.R;

// Stand-in for androidx.core's R.styleable.ColorStateListItem: the attributes a colour state list's item is read
// with, in id order (android:color, android:alpha, android:lStar, the app's alpha and lStar).
public final class StyleableAttrs {
    public static final int[] COLOR_STATE_ATTRS = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};

    private StyleableAttrs() {
    }
}
