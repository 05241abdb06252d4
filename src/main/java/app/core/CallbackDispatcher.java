package app.core;

/** A PairCallback chosen by kind; PairCallback.DEFAULT (kind 2) takes each pair and does nothing with it. */
public final class CallbackDispatcher implements PairCallback {
    public final byte kind;

    public CallbackDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(String key, String value) {
    }
}
