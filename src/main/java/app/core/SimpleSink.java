/*
 * Okio ForwardingSink that adds no overrides, so each call goes straight to the target.
 */
package app.core;

import okio.ForwardingSink;
import okio.Sink;

public final class SimpleSink extends ForwardingSink {
    public SimpleSink(Sink target) {
        super(target);
    }
}
