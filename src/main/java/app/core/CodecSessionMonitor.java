package app.core;

/**
 * What the route detector learns from the Bluetooth side: the codec in use (a CodecInfo or null)
 * and whether the companion link is enabled (a Boolean).
 */
public final class CodecSessionMonitor {
    public final ReadOnlyStateFlow codecState;
    public final ReadOnlyStateFlow enabledState;
    /** The connected headphones' Bluetooth address, where the tracker learns it (the companion association filters by it). */
    public String address;

    public CodecSessionMonitor(ReadOnlyStateFlow codecState, ReadOnlyStateFlow enabledState) {
        this.codecState = codecState;
        this.enabledState = enabledState;
    }
}
