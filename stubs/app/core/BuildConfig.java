package app.core;

// Stand-in for media3's track-type naming (Util.getTrackTypeString) under the name the files use.
public final class BuildConfig {
    private BuildConfig() {
    }

    /** The readable name of a track type constant. */
    public static String describeTrackType(int trackType) {
        switch (trackType) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }

    /** The log tag of these helpers; callers read it only to load the class. */
    public static final String TAG = "Util";

    public static final String tag = TAG;

    /** A shared empty byte array. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /** Whether [items] holds [item] (by equals). */
    public static boolean contains(Object item, Object[] items) {
        for (Object candidate : items) {
            if (candidate == null ? item == null : candidate.equals(item)) return true;
        }
        return false;
    }
}
