package app.core;

import java.util.List;

/**
 * The crossfade lengths, in seconds, the Sound section offers (0 is Off, PrefsStore's default). The
 * stored "crossfade" is the entry at the picked index, and the player's Crossfader fades for that
 * many seconds. No code shows the lengths past Off; these steps are a reading.
 */
public final class CrossfadeOptions {
    public static final List SECONDS = CollectionUtils.listOf(new Integer[]{0, 3, 6, 9, 12});

    private CrossfadeOptions() {
    }
}
