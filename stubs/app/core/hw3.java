package app.core;

// Stand-in under an obfuscated name for Compose helpers the files call through it: F is mutableStateOf, Z
// Arrangement.spacedBy, c Arrangement.Top, a_3 Arrangement.Start, A Kotlin's mapCapacity, S rememberUpdatedState.
public final class hw3 {
    public static final Arrangement c = Arrangement.TOP;
    public static final Arrangement a_3 = Arrangement.START;

    private hw3() {
    }

    public static ParcelableState F(Object initial) {
        return StateFactory.mutableStateOf(initial);
    }

    /** rememberUpdatedState(value). */
    public static wi4 S(Object value, qf2 composer) {
        return (wi4) Placeholders.rememberUpdatedState(value, composer);
    }

    public static Arrangement Z(float gap) {
        return Arrangement.spacedBy(gap);
    }

    public static int A(int expectedSize) {
        return StateFactory.capacityFor(expectedSize);
    }
    public static final Arrangement d = Arrangement.CENTER;
}
