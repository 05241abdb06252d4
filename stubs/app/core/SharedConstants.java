// Stand-in for the video format module's log-tag holder under the name the files use.
package app.core;

/**
 * Holds the log tag of the video format classes; FrameDimensions reads it so this class loads
 * first.
 */
public final class SharedConstants {
    public static final String VALUE = "SharedConstants";

    private SharedConstants() {
    }
}
