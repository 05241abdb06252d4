package app.core;

/**
 * Instances carry no state of their own.
 */
public final class EmptyMarker extends ContentMarker implements EmptySlot, Sentinel {
    /** The instance a message's schema names among its field objects. */
    public static final EmptyMarker MARKER = new EmptyMarker();
}
