package app.core;

import android.graphics.Typeface;

// Stand-in for Compose's FontSynthesis.synthesizeTypeface: makes a loaded font bold (a request of 600 or more on a
// lighter font) or italic/upright (a request of the other style) where the synthesis allows it (0 none, 1 all,
// 2 weight, 3 style); otherwise the typeface stays as loaded.
public final class Synthesizer {
    private Synthesizer() {
    }

    public static Object synthesize(int fontSynthesis, Object typeface, FontResource font, FontWeight weight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean bold = (fontSynthesis == 1 || fontSynthesis == 2) && weight.weight >= 600 && font.weight.weight < 600;
        boolean restyle = (fontSynthesis == 1 || fontSynthesis == 3) && style != font.style;
        if (!bold && !restyle) {
            return typeface;
        }
        int targetWeight = bold ? weight.weight : font.weight.weight;
        return Typeface.create((Typeface) typeface, targetWeight, restyle ? style == 1 : font.style == 1);
    }
}
