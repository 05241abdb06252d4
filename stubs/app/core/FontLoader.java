package app.core;

import android.content.Context;
import android.graphics.Typeface;

// Stand-in for androidx.core's ResourcesCompat.getFont(context, id) under the name ReelCounterUi calls: the font
// resource as a Typeface.
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(int fontId, Context context) {
        return context.getResources().getFont(fontId);
    }
}
