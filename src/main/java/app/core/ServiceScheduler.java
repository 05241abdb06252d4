package app.core;

/**
 * The scheduler of a bound service's work, which ServiceBinding stops or releases.
 */
public interface ServiceScheduler {
    void release();

    void stop();
}
