package app.core;

/**
 * Runs action once an activity result has come back: kind 14, the Nearby devices permission (only when it was
 * granted); kind 15, the companion-device association (whatever it answered, so the route is read again).
 */
public final class InvokeOnResult implements ValueCallback {
    public final Callback action;
    public final byte kind;

    public InvokeOnResult(Callback action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind != 14 || Boolean.TRUE.equals(result)) {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
