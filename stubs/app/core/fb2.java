package app.core;

import android.content.res.FontScaleConverterFactory;
import android.os.Build;

// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory: the non-linear converter for a
// font scale, from the platform (API 34+), or null where text scales linearly.
public final class fb2 {
    /** The font scales the platform ships non-linear tables for. */
    public static final float[] a_3 = {1.15F, 1.3F, 1.5F, 1.8F, 2.0F};

    private fb2() {
    }

    public static eb2 a(float fontScale) {
        if (Build.VERSION.SDK_INT < 34) {
            return null;
        }
        android.content.res.FontScaleConverter converter = FontScaleConverterFactory.forScale(fontScale);
        return converter == null ? null : new eb2(converter);
    }
}
