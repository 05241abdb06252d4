package app.core;

/**
 * The worker SourceProvider hands out: the source it reads, the mapper its events go through and the
 * scheduler it runs on. No file calls more of it than its constructor.
 */
public final class SourceWorker {
    public final Source source;
    public final Mapper mapper;
    public final Scheduler scheduler;

    public SourceWorker(Source source, Mapper mapper, Scheduler scheduler) {
        this.source = source;
        this.mapper = mapper;
        this.scheduler = scheduler;
    }
}
