/*
 * Holds three immutable ints, with three static string keys built once when the class loads.
 */
package app.core;

public final class IndexTriple {
    public static final String KEY_FIRST;
    public static final String KEY_SECOND;
    public static final String KEY_THIRD;
    static {
        String str = BuildConfig.tag;
        // Converting 0, 1 and 2 to base 36 gives the one-character keys "0", "1" and "2".
        KEY_FIRST = Integer.toString(0, 36);
        KEY_SECOND = Integer.toString(1, 36);
        KEY_THIRD = Integer.toString(2, 36);
    }

    public final int first;
    public final int second;
    public final int third;

    public IndexTriple(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }
}
