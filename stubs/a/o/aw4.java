package a.o;

import app.core.Formatter;

// Stand-in for the hashCode step of a Kotlin data class under the raw name ImageNetworkRequest calls: e(acc, factor, s) is
// (acc + the hash of s, 0 for null) * factor.
public final class aw4 {
    private aw4() {
    }

    public static int e(int acc, int factor, String value) {
        return Formatter.mixHash(acc, factor, value);
    }
}
