/*
 * Factory whose get() builds a new SourceWorker on every call, always from the same source, mapper
 * and scheduler passed to the constructor.
 */
package app.core;

public final class SourceProvider implements Provider2 {
    public final Source source;
    public final Mapper mapper;
    public final Scheduler scheduler;

    public SourceProvider(LayoutHelper layoutHelper, Source source, Mapper mapper, Scheduler scheduler) {
        this.source = source;
        this.mapper = mapper;
        this.scheduler = scheduler;
    }

    @Override
    public final Object get() {
        return new SourceWorker(this.source, this.mapper, this.scheduler);
    }
}
