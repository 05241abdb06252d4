package app.core;

/** OrderLambda (the "Reorder" label) under the name ReaderSection adds it by, over the playlist's OrderSource. */
public final class OrderBlock extends OrderLambda {
    public OrderBlock(OrderSource sorter, byte kind) {
        super(sorter, kind);
    }
}
