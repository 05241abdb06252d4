package app.core;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

// Stand-in for media3's DefaultLoadErrorHandlingPolicy (kind 22) as PlayerScreenKt hands it to its video source.
public final class DefaultLoadErrorPolicy implements LoadErrorHandlingPolicy {
    public final byte kind;

    public DefaultLoadErrorPolicy(byte kind) {
        this.kind = kind;
    }
}
