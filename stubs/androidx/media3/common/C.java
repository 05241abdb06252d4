// Stand-in for androidx.media3.common.C (Media3): the constants the app's code reads.
package androidx.media3.common;

/**
 * Holds only a few of Media3's constants, at the same values.
 */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;
    public static final int LENGTH_UNSET = -1;
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int WAKE_MODE_NONE = 0;
    public static final int WAKE_MODE_LOCAL = 1;
    public static final int WAKE_MODE_NETWORK = 2;

    private C() {
    }

    public static final int TRACK_TYPE_AUDIO = 1;
}
