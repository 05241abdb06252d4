package app.core;

/**
 * The kind of output the audio currently leaves by, as far as route detection is concerned.
 */
public enum AudioRouteType {
    WIRED,
    USB,
    HDMI,
    DOCK,
    BLUETOOTH
}
