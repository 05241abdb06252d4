package app.core;

import android.text.StaticLayout;

// Stand-in under a raw name for the API 35 StaticLayout setting Compose's text layout makes (k): widths are
// measured from the glyphs' bounds.
public final class yq {
    private yq() {
    }

    public static void k(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(true);
    }
}
