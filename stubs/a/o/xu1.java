package a.o;

// Stand-in for Kotlin's error(message) under the raw name FirestoreListenQuery calls (i): app.core's xu1, which throws an
// IllegalStateException with the message.
public final class xu1 {
    private xu1() {
    }

    public static void i(String message) {
        app.core.xu1.i(message);
    }
}
