package app.core;

// Stand-in for the transport runtime's start-up work (TransportRegistry runs it as DeferredTask kind 21, a scheduled
// job): on its serial executor, it schedules again every destination with stored events (none are stored here).
public final class WorkSetup extends ScheduledJob {
    public WorkSetup(SerialExecutor executor, EventScheduler scheduler) {
        super(executor, () -> {
            for (DestinationContext destination : scheduler.scheduled()) {
                scheduler.schedule(destination);
            }
        });
    }
}
