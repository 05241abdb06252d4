package app.core;

// Stand-in for kotlin's CollectionsKt.throwIndexOverflow under the name LyricsVerseLayout calls.
public final class Indexes {
    private Indexes() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
