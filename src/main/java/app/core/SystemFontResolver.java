/*
 * Resolves a font request to an installed system font. Only URIs with the scheme "systemfont" are
 * used, and their authority serves as the family name. A match returns that system Font, with the
 * request's variation settings applied when there are any. Every miss or failure returns null.
 */
package app.core;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.core.TypefaceHelpers;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontResolver extends CompatUtils {
    @Override
    public final Font getFontFromSystemFont(FontSource fontInfo) {
        Uri uri = fontInfo.uri;
        // Objects.equals accepts a null scheme, which simply counts as not a system font.
        boolean isSystemFont = Objects.equals(uri.getScheme(), "systemfont");
        String variationSettings = fontInfo.variationSettings;
        String authority;
        if (isSystemFont) {
            authority = uri.getAuthority();
        } else {
            authority = null;
        }
        if (authority != null) {
            Typeface create = Typeface.create(authority, 0);
            // The default typeface at style 0 is the comparison value for the check below.
            Typeface create3 = Typeface.create(Typeface.DEFAULT, 0);
            // A name the system does not know resolves to the default typeface.
            if (create == null || create.equals(create3)) {
                create = null;
            }
            if (create != null) {
                Font f = TypefaceHelpers.f(create);
                if (f != null) {
                    // Null or empty settings return the system Font unchanged; otherwise a copy is
                    // built with the settings applied.
                    if (TextUtils.isEmpty(variationSettings)) {
                        return f;
                    }
                    try {
                        // If the builder throws IOException, the failure is logged and null is
                        // returned, the same result as no match.
                        return new Font.Builder(f).setFontVariationSettings(variationSettings).build();
                    } catch (IOException unused) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
