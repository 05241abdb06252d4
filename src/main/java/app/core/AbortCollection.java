package app.core;

/** The early end a StatsCollector raises; the operator that started collection catches it by its owner. */
public final class AbortCollection extends FlowAbortedException {
    public AbortCollection(Object owner) {
        super(owner);
    }
}
