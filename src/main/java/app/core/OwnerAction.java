package app.core;

public final class OwnerAction implements Callback {
    public final byte kind;
    public final ConnectionState owner;

    public OwnerAction(ConnectionState connectionState, byte b) {
        this.kind = b;
        this.owner = connectionState;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ConnectionState connectionState = this.owner;
        switch (b) {
            case 0:
                Object value = ((StateHolder) connectionState.network.source).state.getValue();
                // Throws NullPointerException on a null state value before the Boolean cast.
                value.getClass();
                return (Boolean) value;
            default:
                DeferredFetch deferredFetch = connectionState.job;
                // Resets playlistFlow only when no fetch job is active, so a running fetch is not
                // overwritten.
                if (deferredFetch == null || !deferredFetch.isActive()) {
                    connectionState.playlistFlow.update(null, Placeholder.VALUE);
                }
                return UnitResult.INSTANCE;
        }
    }
}
