package app.core;

import java.io.IOException;

// Stand-in for the zip reader's failure helper under its shrunk name (n: fail with an IOException carrying the message).
public final class h32 {
    private h32() {
    }

    /** Throws an IOException with this message; it never returns. */
    public static void n(String message) {
        throw sneaky(new IOException(message));
    }

    /** Rethrows a checked exception from code whose signature declares none, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable failure) throws T {
        throw (T) failure;
    }
}
