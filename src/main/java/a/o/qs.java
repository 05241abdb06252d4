package a.o;

import java.util.Objects;

/** Object helpers under the name CastSessionOptions calls them by. */
public final class qs {
    private qs() {
    }

    /** Whether both are null or equal. */
    public static boolean y(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
