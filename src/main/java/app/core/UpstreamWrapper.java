package app.core;

/**
 * Base of the wrappers around one upstream source, fixed at construction.
 */
public abstract class UpstreamWrapper {
    public final UpstreamSource upstream;

    protected UpstreamWrapper(UpstreamSource upstream) {
        this.upstream = upstream;
    }
}
