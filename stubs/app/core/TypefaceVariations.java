package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

// Stand-in for Compose's setFontVariationSettings: the typeface with a font resource's variation axes applied (as a
// paint applies them), or as it is when it sets none.
public final class TypefaceVariations {
    private TypefaceVariations() {
    }

    public static Typeface apply(Typeface typeface, VariationSettings settings, Context context) {
        if (typeface == null || settings == null || settings.settings.isEmpty()) {
            return typeface;
        }
        StringBuilder axes = new StringBuilder();
        for (VariationSetting setting : settings.settings) {
            if (axes.length() > 0) {
                axes.append(", ");
            }
            axes.append('\'').append(setting.axis).append("' ").append(setting.value);
        }
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setFontVariationSettings(axes.toString());
        return paint.getTypeface();
    }
}
