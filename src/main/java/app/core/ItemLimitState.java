package app.core;

/** An ItemLimit held in state, so lists reading it follow its changes. */
public final class ItemLimitState implements ItemLimit {
    private final ParcelableState limit;

    public ItemLimitState(int limit) {
        this.limit = StateFactory.mutableStateOf(limit);
    }

    @Override
    public int limit() {
        return (Integer) this.limit.getValue();
    }

    @Override
    public void setLimit(int limit) {
        this.limit.setValue(limit);
    }
}
