/*
 * A job handler node that passes a cancellation cause to a UnaryFunction. The static initializer
 * resolves the memory offset of the private int field, and onCause uses that offset for a
 * compare-and-swap.
 */
package app.core;

// Runs the handler at most once, guarded by an atomic flag.
public final class OnceHandler extends JobHandlerNode {
    public static final long invokedOffset;
    /**
     * Starts at 0 and becomes 1 on the first onCause call; it is changed only through the offset
     * below.
     */
    private volatile int _invoked$volatile;
    public final UnaryFunction handler;

    public OnceHandler(UnaryFunction handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handlesCancelling() {
        return true;
    }

    @Override
    public final void onCause(Throwable th) {
        // Only the caller that flips the field from 0 to 1 invokes the handler; later or
        // concurrent calls see 1 and do nothing.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    static {
        try {
            invokedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(OnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable th) {
            // A failed field lookup is rethrown unchecked, which makes class initialization fail.
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
