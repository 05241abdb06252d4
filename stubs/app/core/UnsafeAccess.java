package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Stand-in for the Unsafe handle that atomicfu's compiled field updaters use (the JVM's sun.misc.Unsafe), under both
// names the files read it by.
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        unsafe = UNSAFE;
    }

    private UnsafeAccess() {
    }
}
