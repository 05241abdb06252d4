package app.core;

/** OrderLambda (the "Reorder" label) under the name ReaderSection adds it by, over the playlist's OrderSource. */
public final class OrderBlock extends OrderLambda {
    public OrderBlock(OrderSource sorter, byte kind) {
        super(sorter, kind);
    }

    /** ReportPage's order control (kind 0): its press runs the page's listener. */
    public OrderBlock(ControlsListener listener, byte kind) {
        super(listener, kind);
    }
}
