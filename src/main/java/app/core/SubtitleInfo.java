package app.core;

import java.util.List;

/**
 * The published Cast state: a flag, the visible routes, the device name shown, whether a
 * connection is starting, and whether a Wi-Fi or Ethernet network is up.
 */
public final class SubtitleInfo {
    public final boolean enabled;
    public final List routes;
    public final String defaultName;
    public final boolean connecting;
    public final boolean networkAvailable;

    public SubtitleInfo(boolean enabled, List routes, String defaultName, boolean connecting, boolean networkAvailable) {
        this.enabled = enabled;
        this.routes = routes;
        this.defaultName = defaultName;
        this.connecting = connecting;
        this.networkAvailable = networkAvailable;
    }

    /** The flag (SwitchTask kind 3 stops casting only while it is set). */
    public boolean isEnabled() {
        return enabled;
    }

    /** Whether a TV plays: a session gave its device's name (CastManager.beginSession). */
    public boolean isPlayable() {
        return defaultName != null;
    }

    /**
     * A copy with the given values; a set bit in mask keeps the old value instead (bit 0 the flag,
     * 1 routes, 2 name, 3 connecting, 4 network).
     */
    public static SubtitleInfo copy(SubtitleInfo info, List routes, String defaultName, boolean connecting, boolean networkAvailable, int mask) {
        return new SubtitleInfo(
                info.enabled,
                (mask & 2) != 0 ? info.routes : routes,
                (mask & 4) != 0 ? info.defaultName : defaultName,
                (mask & 8) != 0 ? info.connecting : connecting,
                (mask & 16) != 0 ? info.networkAvailable : networkAvailable);
    }
}
