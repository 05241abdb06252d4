package app.core;

/** Creates the DefaultFactory that DefaultFactory.getInstance keeps (an empty one); o closes a statement after its use; p is kotlinx's coroutineScope(block); s is CircleShape; E is the scope's isActive. */
public final class a28 {
    /** CircleShape (the keep layer's count badge). */
    public static final RoundedShape s = Shapes.CIRCLE;

    public static DefaultFactory d0() {
        return new DefaultFactory();
    }

    /** Kotlin's use { }: closes the resource, keeping a failure of the close under the cause that ended its use. */
    public static void o(AutoCloseable resource, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }

    /** kotlinx's CoroutineScope.isActive (PlayerTask kind 0's loop). */
    public static boolean E(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    /** kotlinx's coroutineScope(block) with an explicit continuation. */
    public static Object p(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
