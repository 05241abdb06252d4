package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontsContract;
import android.provider.FontRequest;
import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx.core's FontProvider (and, as RESOLVER, for Compose's FontFamily.Resolver UiBlock casts to it): asks the font provider of each request for its fonts, handing on to
// the platform's FontsContract, which queries the provider. A family the provider could not answer marks the
// whole result failed.
public final class FontProvider {
    private FontProvider() {
    }

    /** The resolver UiBlock's typeface spans (kind 19) ask: the platform's default typeface at the weight and style (1 italic). */
    public static final FontProvider RESOLVER = new FontProvider();

    public FontResult resolve(FontFamilyRef family, FontWeight weight, int style, int synthesis) {
        return new FontSuccess(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, weight.weight, style == 1));
    }

    public static FontFetchResult fetch(Context context, List requests) throws PackageManager.NameNotFoundException {
        List fontSets = new ArrayList<>();
        for (Object request : requests) {
            FontsContract.FontFamilyResult family = FontsContract.fetchFonts(context, null, (FontRequest) request);
            if (family.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                return new FontFetchResult(fontSets, true);
            }
            FontsContract.FontInfo[] fonts = family.getFonts();
            FontSource[] sources = new FontSource[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                FontsContract.FontInfo font = fonts[i];
                sources[i] = new FontSource(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), null,
                        font.getResultCode());
            }
            fontSets.add(sources);
        }
        return new FontFetchResult(fontSets, false);
    }
}
