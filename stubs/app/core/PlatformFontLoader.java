package app.core;

import android.content.Context;

// Stand-in for Compose's AndroidFontLoader: the context font resources are loaded from.
public class PlatformFontLoader implements ConcurrencyPolicy {
    public final Context context;

    public PlatformFontLoader(Context context) {
        this.context = context;
    }
}
