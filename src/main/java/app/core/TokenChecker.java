package app.core;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenChecker {
    /**
     * Matches the whole input only: an A followed by exactly 38 letters, digits, underscores or
     * hyphens.
     */
    public static final Pattern KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenChecker instance = null;

    public TokenChecker(CompatUtils compatUtils) {
    }

    // True when the entry has no token or it runs out within the next hour.
    public final boolean isStale(TokenEntry entry) {
        return TextUtils.isEmpty(entry.token) || entry.createdAtSeconds + entry.lifetimeSeconds < (System.currentTimeMillis() / 1000) + 3600;
    }
}
