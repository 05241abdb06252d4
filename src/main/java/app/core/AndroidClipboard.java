/*
 * Wraps the system clipboard service, looked up once from a context at construction and handed out
 * through getManager.
 */
package app.core;

import android.content.ClipboardManager;
import android.content.Context;

/** The clipboard on Android: the system's ClipboardManager. */
public final class AndroidClipboard implements ClipboardWriter {
    private final ClipboardManager manager;

    public AndroidClipboard(Context context) {
        this.manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public ClipboardManager getManager() {
        return manager;
    }
}
