package app.core;

/**
 * Tracks whether the device is in the power state a PowerStateReceiver watches; the receiver
 * reports each change through setActive.
 */
public interface PowerMonitor {
    boolean isActive();

    void setActive(boolean active);
}
