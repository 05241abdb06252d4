package app.core;

import okio.ForwardingSink;
import okio.Sink;

/**
 * Adds no members, so its behavior is whatever okio's ForwardingSink does with the given delegate.
 */
public final class SupabaseSinkWrapper extends ForwardingSink {

    public SupabaseSinkWrapper(Sink sink) {
        super(sink);
    }
}
