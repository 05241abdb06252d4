package app.core;

/** OrderLambda (the "Reorder" label) under the name OfflineAlbumsContent adds it by, over its SortOrderState. */
public final class SortOrderBlock extends OrderLambda {
    public SortOrderBlock(SortOrderState sortOrder, byte kind) {
        super(sortOrder, kind);
    }
}
