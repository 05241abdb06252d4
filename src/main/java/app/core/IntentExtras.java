package app.core;

import android.content.Intent;

/**
 * Typed reads of intent extras (API 33 and up).
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    /** The intent carried in EXTRA_INTENT, such as the installer's confirmation prompt. */
    public static Object getTargetIntent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
