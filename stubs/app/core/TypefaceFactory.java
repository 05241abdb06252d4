package app.core;

import android.content.Context;
import android.graphics.Typeface;
import java.util.Collections;

// Stand-in for androidx.core's TypefaceCompat under the name the font loader calls: impl is the API 29+ typeface
// maker (SystemFontResolver, a CompatUtils for API 31), create a typeface of one family's fonts.
public final class TypefaceFactory {
    public static final CompatUtils impl = new SystemFontResolver();

    private TypefaceFactory() {
    }

    public static Typeface create(Context context, FontSource[] fonts) {
        return impl.createFromFontInfoWithFallback(context, Collections.singletonList(fonts));
    }
}
