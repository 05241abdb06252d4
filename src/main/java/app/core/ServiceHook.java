package app.core;

/**
 * A hook on a bound service that ServiceBinding fills: it releases or stops the service's scheduler.
 */
public interface ServiceHook {
}
