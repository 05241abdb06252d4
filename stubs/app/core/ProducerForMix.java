// Stand-in for the media item module's log-tag holder under the name the files use.
package app.core;

/**
 * Holds the log tag of the media item classes; TimeRange2 reads it so this class loads first.
 */
public final class ProducerForMix {
    public static final String tag = "ProducerForMix";

    private ProducerForMix() {
    }
}
