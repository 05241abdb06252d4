package app.core;

// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the obfuscated name some files call (A): equal
// when both are null or the first equals the second.
public final class g13 {
    private g13() {
    }

    public static boolean A(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
