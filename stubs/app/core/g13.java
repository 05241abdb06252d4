package app.core;

// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the obfuscated name some files call (A): equal
// when both are null or the first equals the second.
public final class g13 {
    private g13() {
    }

    public static boolean A(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** media3's Log.w(tag, message, throwable) (v0). */
    public static void v0(String tag, String message, Throwable throwable) {
        LogHelper.logWarningWithThrowable(tag, message, throwable);
    }

    /** Compose's rememberSaveable(inputs, saver, init): Equality.rememberSaveable keeps it (the runner saves no bundle). */
    public static Object k0(Object[] inputs, hc3 saver, ClickAction init, Object composer, int changed) {
        return Equality.rememberSaveable(inputs, init, composer);
    }

    /** A result's key (p0): its kind, title and subtitle, the same for repeats of one item (no file shows the key; GUESS). */
    public static String p0(TitledItem item) {
        return item.getClass().getSimpleName() + ":" + item.getTitle() + ":" + item.getSubtitle();
    }

    /** The suspend function whose frame UpdateContinuation is (w); no file shows its body or calls it, so it throws. */
    public static Object w(Object first, float value, Object second, Object third, Object fourth, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("g13.w is in no file");
    }
}
