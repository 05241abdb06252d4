/*
 * Base for load requests. The constructor wraps the data source in a StatsSource, keeps the
 * remaining settings as given, and draws requestId from the shared RequestIds counter.
 */
package app.core;

public abstract class LoadRequest implements Loadable {
    public final StatsSource lazyState;
    public final SourceSpec source;
    public final byte priority;
    public final Format scheduler;
    public final int flags;
    public final Object tag;
    public final long timeoutMillis;
    public final long intervalMillis;
    public final long requestId;

    public LoadRequest(DataSource loadSource, SourceSpec source, int priority, Format scheduler, int flags, Object tag, long timeoutMillis, long intervalMillis, String mode) {
        this.lazyState = new StatsSource(loadSource);
        this.source = source;
        // Priority is narrowed to a byte, so values outside -128..127 wrap; 200 becomes -56.
        this.priority = (byte)priority;
        this.scheduler = scheduler;
        this.flags = flags;
        this.tag = tag;
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
        // Takes the counter's current value and advances it for the next request.
        this.requestId = RequestIds.counter.getAndIncrement();
    }
}
