/*
 * Exposes System.currentTimeMillis as one shared function-reference object; invoking it returns
 * the current wall-clock time in milliseconds, boxed as a Long.
 */
package app.core;

public final class CurrentTimeFunction extends AdaptedFunctionReference implements ClickAction {
    public static final CurrentTimeFunction INSTANCE = new CurrentTimeFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
