package app.core;

import android.graphics.Typeface;

// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: the typeface made, or why none was (result: 0
// made, -1 provider not found, -2 fetch failed, -3 a font failed or no typeface, 1 no fonts, others the provider's).
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
