package app.core;

/** How a stream is delivered: one file, or an adaptive DASH or HLS manifest. */
public enum ManifestType {
    NONE, DASH, HLS
}
