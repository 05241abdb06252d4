/*
 * A function-reference object for the static System.currentTimeMillis(); invoke returns the
 * current time boxed as a Long, and CLOCK is the shared instance.
 */
package app.core;

public final class CurrentTimeMillis extends AdaptedFunctionReference implements Callback {
    public static final CurrentTimeMillis CLOCK = new CurrentTimeMillis(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeMillis(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
