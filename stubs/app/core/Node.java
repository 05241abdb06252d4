package app.core;

import java.lang.reflect.Field;

// Stand-in for kotlinx.coroutines' reusable dispatched continuation as a child continuation reads it: the value slot that
// holds the claimed marker, a postponed cancellation cause, or nothing, changed through Unsafe at VALUE_OFFSET.
public final class Node {
    public static final long VALUE_OFFSET;
    public volatile Object value;

    static {
        try {
            Field field = Node.class.getDeclaredField("value");
            VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(field);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
