package app.core;

// Stand-in for the hash of an enum constant that the compiled code keeps as its number: the number's own hash.
public final class EnumHashes {
    private EnumHashes() {
    }

    public static int of(int value) {
        return Integer.hashCode(value);
    }
}
