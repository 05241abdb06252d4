package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for a media session's playback controller as the active flag path sees it: the active state per session key, and a refresh when playback becomes active.
public abstract class PlaybackControl {
    public final ActiveStore sessionStore = new ActiveStore();
    public Object sessionKey;

    public abstract void refresh();

    /** Whether playback is active, by session key. */
    public static final class ActiveStore {
        public final Map<Object, Boolean> active = new HashMap<>();

        public void update(Object key, boolean playbackActive) {
            active.put(key, playbackActive);
        }
    }
}
