package app.core;

// Stand-in for Compose's throwIllegalArgumentException(message) under the name a layout lambda calls: a failed check.
public final class Requirements {
    private Requirements() {
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
