package app.core;

/** MessageFormat2's helpers under the name the now-playing screen calls (withPrefix: "Nº " + the queue position). */
public final class StringJoin extends MessageFormat2 {
    private StringJoin() {
    }
}
