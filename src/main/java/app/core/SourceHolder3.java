/*
 * Holds a ScrollState so it can be passed wherever a StateSource is expected.
 */
package app.core;

public final class SourceHolder3 implements StateSource {
    public final ScrollState source;

    public SourceHolder3(ScrollState scrollState) {
        this.source = scrollState;
    }
}
