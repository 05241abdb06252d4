package app.core;

// Stand-in for the status and result that Firebase Auth's service answers a call with, as a pair.
public final class StatusPair {
    public final Object status;
    public final Object result;

    public StatusPair(Object status, Object result) {
        this.status = status;
        this.result = result;
    }
}
