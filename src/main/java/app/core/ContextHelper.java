package app.core;

import android.content.Context;

/**
 * Wraps the context a provider hands out.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
