package app.core;

import kotlin.jvm.internal.ReflectionFactory;

// Stand-in for kotlin.jvm.internal.Reflection's factory as the copied property references read it: Kotlin's plain
// reflection factory (no kotlin-reflect here).
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
