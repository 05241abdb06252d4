/*
 * Adds nothing to UpstreamWrapper beyond passing the upstream source to its constructor.
 */
package app.core;

public final class ResultWrapper extends UpstreamWrapper {

    public ResultWrapper(UpstreamSource upstream) {
        super(upstream);
    }
}
