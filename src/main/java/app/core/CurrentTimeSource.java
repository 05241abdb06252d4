/*
 * Wraps System.currentTimeMillis as a zero-argument function reference; the shared INSTANCE
 * describes that target, and invoke returns the current epoch milliseconds boxed as a Long.
 */
package app.core;

public final class CurrentTimeSource extends FunctionReferenceBase implements ClickAction {

    public static final CurrentTimeSource INSTANCE = new CurrentTimeSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return java.lang.System.currentTimeMillis();
    }
}
