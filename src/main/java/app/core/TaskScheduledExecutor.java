package app.core;

import java.util.concurrent.ScheduledExecutorService;

/** The scheduled executor a PeriodicTaskRunner runs its task on, under its raw name. */
public interface TaskScheduledExecutor extends ScheduledExecutorService {
}
