package app.core;

import android.net.Uri;

// Stand-in for androidx.core's FontsContractCompat.FontInfo: where one font file is and how it is styled.
public final class FontSource {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final String variationSettings;
    /** The provider's answer for this font: 0 when it can be read, else why not. */
    public final int resultCode;

    public FontSource(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings) {
        this(uri, ttcIndex, weight, italic, variationSettings, 0);
    }

    public FontSource(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.resultCode = resultCode;
    }
}
