package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A bound service's controller as ServiceBinding reads it: its scheduler, and the state that holds a
 * value while the service is attached.
 */
public final class ServiceController {
    public final ServiceScheduler scheduler;
    public final AtomicReference stateHolder = new AtomicReference();

    public ServiceController(ServiceScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
