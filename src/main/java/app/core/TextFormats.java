package app.core;

/** String templates of the state classes' toString. */
public final class TextFormats {
    private TextFormats() {
    }

    /** prefix + value + middle + hash, e.g. "MutableIntState(value=3)@1234". */
    public static String describe(int value, int hash, String prefix, String middle) {
        return prefix + value + middle + hash;
    }
}
