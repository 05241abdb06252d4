package app.core;

// Stand-in for the Compose runtime's key reuse in key(a, b) { }: the group's old key when it joins the same two
// keys, else null (the caller then makes a new CompositeKey).
public final class KeyUtils {
    private KeyUtils() {
    }

    public static Object reuseKey(Object existing, Object left, Object right) {
        return new CompositeKey(left, right).equals(existing) ? existing : null;
    }
}
